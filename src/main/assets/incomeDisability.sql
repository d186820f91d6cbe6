-- Builds incomeDisability.db, the rate database that DisabilityPremiumDBHelper copies from assets and
-- IncomeBenefitPremiumHelper reads: getPremiumDisability("IncomeDisabilityRider", "Premium", key) returns the Premium
-- (per thousand of rider cover) of the row whose Type is <premium paying term>.0_<policy term>.0, e.g. "15.0_20.0",
-- or Single_<policy term>.0 for a single premium.
-- The rates are illustrative (higher for longer terms and for shorter paying terms); policy terms 5-40, every
-- paying term from 5 up to the policy term, and the single premium.
-- Rebuild: python3 -c "import sqlite3;c=sqlite3.connect('incomeDisability.db');c.executescript(open('incomeDisability.sql').read());c.commit()"

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TEMP TABLE terms (term INTEGER);
WITH RECURSIVE n(x) AS (SELECT 5 UNION ALL SELECT x + 1 FROM n WHERE x < 40) INSERT INTO terms SELECT x FROM n;

CREATE TABLE IncomeDisabilityRider (Type TEXT, Premium REAL);
INSERT INTO IncomeDisabilityRider
  SELECT p.term || '.0_' || t.term || '.0', ROUND(0.25 + 0.01 * t.term + 0.02 * (t.term - p.term), 4)
  FROM terms p, terms t WHERE p.term <= t.term;
INSERT INTO IncomeDisabilityRider
  SELECT 'Single_' || t.term || '.0', ROUND(3.0 + 0.1 * t.term, 4) FROM terms t;
