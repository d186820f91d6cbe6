-- Builds easyHealthPremiumDB.db, the rate database that EasyHealthPremiumDBHelper copies from assets and
-- EasyHealthPremiumHelper reads: getPremium("EHPremiumTable", "Premium", key) returns the Premium of the row whose
-- Type is the key <RP|SP>_<M|F>_<plan A-G>_<age>.0_<sum-insured range>, e.g. "RP_M_C_35.0_100-150"
-- (RP annual premium, SP single premium; ranges as in getEHSumAssuredRange).
-- The premiums are illustrative (rising with age and cover, lower for women, a single premium about 4.3 annual
-- ones); they cover entry ages 18-70, both genders, the seven plan options and the ten ranges.
-- Rebuild: python3 -c "import sqlite3;c=sqlite3.connect('easyHealthPremiumDB.db');c.executescript(open('easyHealthPremiumDB.sql').read());c.commit()"

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TEMP TABLE ages (age INTEGER);
WITH RECURSIVE n(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM n WHERE x < 70) INSERT INTO ages SELECT x FROM n;
CREATE TEMP TABLE frequencies (code TEXT, factor REAL);
INSERT INTO frequencies VALUES ('RP', 1.0), ('SP', 4.3);
CREATE TEMP TABLE genders (code TEXT, factor REAL);
INSERT INTO genders VALUES ('M', 1.0), ('F', 0.95);
-- Annual premium of each option (A DHCB, B SB, C CIB, D DHCB+SB, E SB+CIB, F DHCB+CIB, G DHCB+SB+CIB) at age 18
-- for the lowest range.
CREATE TEMP TABLE plans (code TEXT, base REAL);
INSERT INTO plans VALUES ('A', 750), ('B', 900), ('C', 1000), ('D', 1500), ('E', 1750), ('F', 1600), ('G', 2300);
CREATE TEMP TABLE ranges (code TEXT, factor REAL);
INSERT INTO ranges VALUES ('25-50', 1.0), ('50-75', 1.4), ('75-100', 1.8), ('100-150', 2.4), ('150-200', 3.2),
  ('200-250', 4.0), ('250-300', 4.8), ('300-400', 6.0), ('400-500', 7.6), ('500', 9.0);

CREATE TABLE EHPremiumTable (Type TEXT, Premium REAL);
INSERT INTO EHPremiumTable
  SELECT f.code || '_' || g.code || '_' || p.code || '_' || a.age || '.0_' || r.code,
         ROUND(p.base * r.factor * (1 + 0.03 * (a.age - 18)) * g.factor * f.factor)
  FROM frequencies f, genders g, plans p, ages a, ranges r;
