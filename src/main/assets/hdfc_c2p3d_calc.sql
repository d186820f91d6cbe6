-- Builds hdfc_c2p3d_calc.db, the rate database that C2p3dPremiumDbHelper copies from assets and reads.
-- Each table holds rows (type, Premium): the helper builds a "type" key from the quote inputs and reads the Premium
-- column of the matching row. The rates are illustrative (rising with age and term, lower for women and for larger
-- sum-assured slabs, higher for smokers); they cover every key a valid quote can ask for:
-- ages 18-65, policy terms 5-40, both genders, the six sum-assured slabs and the smoker codes.
-- Rebuild: python3 -c "import sqlite3;c=sqlite3.connect('hdfc_c2p3d_calc.db');c.executescript(open('hdfc_c2p3d_calc.sql').read());c.commit()"

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- Inputs of the rate grid.
CREATE TEMP TABLE ages (age INTEGER);
WITH RECURSIVE n(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM n WHERE x < 65) INSERT INTO ages SELECT x FROM n;
CREATE TEMP TABLE terms (term INTEGER);
WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM n WHERE x < 40) INSERT INTO terms SELECT x FROM n;
CREATE TEMP TABLE genders (code TEXT, factor REAL);
INSERT INTO genders VALUES ('M', 1.0), ('F', 0.85);
-- Sum-assured slab codes (C2p3dPremiumDbHelper.getSumAssuredCode) with their smoker codes (getSmokerCode):
-- below 50 lakh there is one rate ("NA"), from 50 lakh smokers ("Y") and non-smokers ("N") differ.
CREATE TEMP TABLE slabs (code TEXT, smoker TEXT, factor REAL);
INSERT INTO slabs VALUES
  ('10', 'NA', 1.0), ('30', 'NA', 0.9), ('49.99999', 'NA', 0.85),
  ('50', 'N', 0.8), ('50', 'Y', 1.2), ('60', 'N', 0.78), ('60', 'Y', 1.17),
  ('Incremental', 'N', 0.75), ('Incremental', 'Y', 1.12);

CREATE TABLE ppt_conversion_factor (type TEXT, Premium REAL);

-- Rate per thousand sum assured of the plain Life option, regular premium (RP): key
-- RP_<slab>_<gender>_<term>_<age>_<smoker>, for terms 5-40 that end by age 75. The other term plans' tables are views
-- over it with the plan's loading (plus their own rider rows), which keeps the file small.
CREATE TABLE term_rates AS
  SELECT 'RP_' || s.code || '_' || g.code || '_' || t.term || '_' || a.age || '_' || s.smoker AS type,
         ROUND((0.4 + 0.035 * a.age + 0.012 * t.term) * g.factor * s.factor, 4) AS rate, t.term AS term
  FROM ages a, terms t, genders g, slabs s
  WHERE t.term >= 5 AND a.age + t.term <= 75;
-- Single premium (SP): one payment for the whole term.
INSERT INTO term_rates
  SELECT 'SP' || substr(type, 3), ROUND(rate * term * 0.7, 4), term FROM term_rates;

-- Rider and conversion rows that share a table with a plan's premium rates.
CREATE TABLE rider_rates (plan TEXT, type TEXT, Premium REAL);

-- Life-long protection (cover to 99, premiums to 65): key <gender>_<slab>_<age>_<smoker>, ages 25-60.
CREATE TABLE life_long_prot_option (type TEXT, Premium REAL);
CREATE TABLE "3D_Life_long_Prot_option" (type TEXT, Premium REAL);
INSERT INTO life_long_prot_option
  SELECT g.code || '_' || s.code || '_' || a.age || '_' || s.smoker, ROUND((1.2 + 0.06 * a.age) * g.factor * s.factor * 1.8, 4)
  FROM ages a, genders g, slabs s WHERE a.age BETWEEN 25 AND 60;
INSERT INTO "3D_Life_long_Prot_option"
  SELECT g.code || '_' || s.code || '_' || a.age || '_' || s.smoker, ROUND((1.2 + 0.06 * a.age) * g.factor * s.factor * 2.2, 4)
  FROM ages a, genders g, slabs s WHERE a.age BETWEEN 25 AND 60;

-- Limited pay: PPT_<premium paying term>_<policy term>, the factor that spreads the cover's cost over fewer years.
INSERT INTO ppt_conversion_factor
  SELECT 'PPT_' || p.term || '_' || t.term, ROUND(1.0 + 0.6 * (t.term - p.term) / (t.term * 1.0), 4)
  FROM terms p, terms t WHERE p.term >= 5 AND p.term < t.term AND t.term >= 5;

-- 3D Life: waiver of premium on critical illness, per thousand of premium: WOP_CI_<gender>_<premium paying term>_<age>.
INSERT INTO rider_rates
  SELECT '3d_life_option', 'WOP_CI_' || g.code || '_' || t.term || '_' || a.age, ROUND((8 + 0.5 * a.age + 0.2 * t.term) * g.factor, 4)
  FROM ages a, terms t, genders g WHERE a.age + t.term <= 75;

-- Extra Life: accidental death benefit, per thousand of that benefit: ADB_RP_<gender> (regular),
-- ADB_SP_<gender>_<term> (single premium).
INSERT INTO rider_rates SELECT 'extra_life_option', 'ADB_RP_' || g.code, ROUND(0.5 * g.factor, 4) FROM genders g;
INSERT INTO rider_rates
  SELECT 'extra_life_option', 'ADB_SP_' || g.code || '_' || t.term, ROUND(0.5 * g.factor * t.term * 0.7, 4)
  FROM genders g, terms t WHERE t.term >= 5;

-- Income Replacement: sum assured conversion factor (sum assured per rupee of monthly income):
-- SACF_<LI level | II increasing>_<gender>_<policy term>_<age>.
INSERT INTO rider_rates
  SELECT 'income_replacement_option', 'SACF_' || o.code || '_' || g.code || '_' || t.term || '_' || a.age,
         ROUND(12 * t.term * o.factor * (1.0 - 0.004 * a.age), 4)
  FROM (SELECT 'LI' AS code, 0.7 AS factor UNION ALL SELECT 'II', 0.85) o, genders g, terms t, ages a
  WHERE t.term >= 5 AND a.age + t.term <= 75;

-- The term plans' premium tables: the Life rate times the plan's loading, plus the plan's rider rows.
CREATE VIEW life_option AS SELECT type, ROUND(rate * 1.0, 4) AS Premium FROM term_rates;
CREATE VIEW extra_life_option AS SELECT type, ROUND(rate * 1.1, 4) AS Premium FROM term_rates
  UNION ALL SELECT type, Premium FROM rider_rates WHERE plan = 'extra_life_option';
CREATE VIEW "3d_life_option" AS SELECT type, ROUND(rate * 1.3, 4) AS Premium FROM term_rates
  UNION ALL SELECT type, Premium FROM rider_rates WHERE plan = '3d_life_option';
CREATE VIEW return_of_premium AS SELECT type, ROUND(rate * 2.5, 4) AS Premium FROM term_rates;
CREATE VIEW incom_option AS SELECT type, ROUND(rate * 1.05, 4) AS Premium FROM term_rates;
CREATE VIEW extra_life_income_option AS SELECT type, ROUND(rate * 1.15, 4) AS Premium FROM term_rates;
CREATE VIEW income_replacement_option AS SELECT type, ROUND(rate * 1.0, 4) AS Premium FROM term_rates
  UNION ALL SELECT type, Premium FROM rider_rates WHERE plan = 'income_replacement_option';
