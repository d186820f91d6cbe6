-- Builds criticalIllnessRiderDB.db, the rate database that CriticalPremiumDBHelper copies from assets and
-- CriticalIllnessPremiumHelper reads: getPremium("CriticalIllnessRider", "Premium", key) returns the Premium (per
-- thousand of rider cover) of the row whose Type is <M|F>_<age>.0_<policy term>.0, e.g. "M_35.0_20.0".
-- The rates are illustrative (rising with age and term, lower for women); ages 18-65, terms 5-40.
-- Rebuild: python3 -c "import sqlite3;c=sqlite3.connect('criticalIllnessRiderDB.db');c.executescript(open('criticalIllnessRiderDB.sql').read());c.commit()"

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TEMP TABLE ages (age INTEGER);
WITH RECURSIVE n(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM n WHERE x < 65) INSERT INTO ages SELECT x FROM n;
CREATE TEMP TABLE terms (term INTEGER);
WITH RECURSIVE n(x) AS (SELECT 5 UNION ALL SELECT x + 1 FROM n WHERE x < 40) INSERT INTO terms SELECT x FROM n;
CREATE TEMP TABLE genders (code TEXT, factor REAL);
INSERT INTO genders VALUES ('M', 1.0), ('F', 0.9);

CREATE TABLE CriticalIllnessRider (Type TEXT, Premium REAL);
INSERT INTO CriticalIllnessRider
  SELECT g.code || '_' || a.age || '.0_' || t.term || '.0',
         ROUND(0.5 * (1 + 0.05 * (a.age - 18)) * (1 + 0.01 * (t.term - 5)) * g.factor, 4)
  FROM genders g, ages a, terms t;
