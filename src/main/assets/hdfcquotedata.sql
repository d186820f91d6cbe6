-- Builds hdfcquotedata.db, the C2PP quote database that DataBaseHelper copies from assets and C2ppPremiumHelper
-- reads: "SELECT * FROM tblC2PRegular|tblC2PLimited|tblC2PSingle WHERE type = ?" with the key
-- <sum-assured band>_<M|F>_<age>.0 (band "25-50") or <band>_<M|F>_<Y|N smoker>_<age>.0 (bands "50-75", "75-100",
-- "100>="), reading per row the plan option ("Option": life_option, extra_life_option, income_option,
-- income_plus_option, income_plus_option_inc) and the rate per thousand sum assured in column "p" + policy term.
-- The rates are illustrative (rising with age and term, lower for women and larger bands, higher for smokers);
-- ages 18-65, policy terms 5-40. The three tables are views over one rate list, each with its premium-paying loading
-- (regular, limited pay, single pay), which keeps the file small.
-- Rebuild: python3 -c "import sqlite3;c=sqlite3.connect('hdfcquotedata.db');c.executescript(open('hdfcquotedata.sql').read());c.commit()"

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TEMP TABLE ages (age INTEGER);
WITH RECURSIVE n(x) AS (SELECT 18 UNION ALL SELECT x + 1 FROM n WHERE x < 65) INSERT INTO ages SELECT x FROM n;
CREATE TEMP TABLE keys (prefix TEXT, factor REAL);
INSERT INTO keys VALUES ('25-50_M_', 1.0), ('25-50_F_', 0.85),
  ('50-75_M_N_', 0.9), ('50-75_M_Y_', 1.35), ('50-75_F_N_', 0.77), ('50-75_F_Y_', 1.15),
  ('75-100_M_N_', 0.85), ('75-100_M_Y_', 1.28), ('75-100_F_N_', 0.72), ('75-100_F_Y_', 1.09),
  ('100>=_M_N_', 0.8), ('100>=_M_Y_', 1.2), ('100>=_F_N_', 0.68), ('100>=_F_Y_', 1.02);
CREATE TEMP TABLE options (name TEXT, factor REAL);
INSERT INTO options VALUES ('life_option', 1.0), ('extra_life_option', 1.3), ('income_option', 1.1),
  ('income_plus_option', 1.45), ('income_plus_option_inc', 1.6);

CREATE TABLE c2p_rates (type TEXT, Option TEXT, rate REAL);
INSERT INTO c2p_rates
  SELECT k.prefix || a.age || '.0', o.name, ROUND((0.4 + 0.035 * a.age) * k.factor * o.factor, 4)
  FROM keys k, ages a, options o;
CREATE INDEX c2p_rates_type ON c2p_rates (type);

CREATE VIEW tblC2PRegular AS SELECT type, Option,
  ROUND(rate * 1.0 * (1 + 0.02 * (5 - 10)), 4) AS p5,
  ROUND(rate * 1.0 * (1 + 0.02 * (6 - 10)), 4) AS p6,
  ROUND(rate * 1.0 * (1 + 0.02 * (7 - 10)), 4) AS p7,
  ROUND(rate * 1.0 * (1 + 0.02 * (8 - 10)), 4) AS p8,
  ROUND(rate * 1.0 * (1 + 0.02 * (9 - 10)), 4) AS p9,
  ROUND(rate * 1.0 * (1 + 0.02 * (10 - 10)), 4) AS p10,
  ROUND(rate * 1.0 * (1 + 0.02 * (11 - 10)), 4) AS p11,
  ROUND(rate * 1.0 * (1 + 0.02 * (12 - 10)), 4) AS p12,
  ROUND(rate * 1.0 * (1 + 0.02 * (13 - 10)), 4) AS p13,
  ROUND(rate * 1.0 * (1 + 0.02 * (14 - 10)), 4) AS p14,
  ROUND(rate * 1.0 * (1 + 0.02 * (15 - 10)), 4) AS p15,
  ROUND(rate * 1.0 * (1 + 0.02 * (16 - 10)), 4) AS p16,
  ROUND(rate * 1.0 * (1 + 0.02 * (17 - 10)), 4) AS p17,
  ROUND(rate * 1.0 * (1 + 0.02 * (18 - 10)), 4) AS p18,
  ROUND(rate * 1.0 * (1 + 0.02 * (19 - 10)), 4) AS p19,
  ROUND(rate * 1.0 * (1 + 0.02 * (20 - 10)), 4) AS p20,
  ROUND(rate * 1.0 * (1 + 0.02 * (21 - 10)), 4) AS p21,
  ROUND(rate * 1.0 * (1 + 0.02 * (22 - 10)), 4) AS p22,
  ROUND(rate * 1.0 * (1 + 0.02 * (23 - 10)), 4) AS p23,
  ROUND(rate * 1.0 * (1 + 0.02 * (24 - 10)), 4) AS p24,
  ROUND(rate * 1.0 * (1 + 0.02 * (25 - 10)), 4) AS p25,
  ROUND(rate * 1.0 * (1 + 0.02 * (26 - 10)), 4) AS p26,
  ROUND(rate * 1.0 * (1 + 0.02 * (27 - 10)), 4) AS p27,
  ROUND(rate * 1.0 * (1 + 0.02 * (28 - 10)), 4) AS p28,
  ROUND(rate * 1.0 * (1 + 0.02 * (29 - 10)), 4) AS p29,
  ROUND(rate * 1.0 * (1 + 0.02 * (30 - 10)), 4) AS p30,
  ROUND(rate * 1.0 * (1 + 0.02 * (31 - 10)), 4) AS p31,
  ROUND(rate * 1.0 * (1 + 0.02 * (32 - 10)), 4) AS p32,
  ROUND(rate * 1.0 * (1 + 0.02 * (33 - 10)), 4) AS p33,
  ROUND(rate * 1.0 * (1 + 0.02 * (34 - 10)), 4) AS p34,
  ROUND(rate * 1.0 * (1 + 0.02 * (35 - 10)), 4) AS p35,
  ROUND(rate * 1.0 * (1 + 0.02 * (36 - 10)), 4) AS p36,
  ROUND(rate * 1.0 * (1 + 0.02 * (37 - 10)), 4) AS p37,
  ROUND(rate * 1.0 * (1 + 0.02 * (38 - 10)), 4) AS p38,
  ROUND(rate * 1.0 * (1 + 0.02 * (39 - 10)), 4) AS p39,
  ROUND(rate * 1.0 * (1 + 0.02 * (40 - 10)), 4) AS p40
FROM c2p_rates;

CREATE VIEW tblC2PLimited AS SELECT type, Option,
  ROUND(rate * 1.6 * (1 + 0.02 * (5 - 10)), 4) AS p5,
  ROUND(rate * 1.6 * (1 + 0.02 * (6 - 10)), 4) AS p6,
  ROUND(rate * 1.6 * (1 + 0.02 * (7 - 10)), 4) AS p7,
  ROUND(rate * 1.6 * (1 + 0.02 * (8 - 10)), 4) AS p8,
  ROUND(rate * 1.6 * (1 + 0.02 * (9 - 10)), 4) AS p9,
  ROUND(rate * 1.6 * (1 + 0.02 * (10 - 10)), 4) AS p10,
  ROUND(rate * 1.6 * (1 + 0.02 * (11 - 10)), 4) AS p11,
  ROUND(rate * 1.6 * (1 + 0.02 * (12 - 10)), 4) AS p12,
  ROUND(rate * 1.6 * (1 + 0.02 * (13 - 10)), 4) AS p13,
  ROUND(rate * 1.6 * (1 + 0.02 * (14 - 10)), 4) AS p14,
  ROUND(rate * 1.6 * (1 + 0.02 * (15 - 10)), 4) AS p15,
  ROUND(rate * 1.6 * (1 + 0.02 * (16 - 10)), 4) AS p16,
  ROUND(rate * 1.6 * (1 + 0.02 * (17 - 10)), 4) AS p17,
  ROUND(rate * 1.6 * (1 + 0.02 * (18 - 10)), 4) AS p18,
  ROUND(rate * 1.6 * (1 + 0.02 * (19 - 10)), 4) AS p19,
  ROUND(rate * 1.6 * (1 + 0.02 * (20 - 10)), 4) AS p20,
  ROUND(rate * 1.6 * (1 + 0.02 * (21 - 10)), 4) AS p21,
  ROUND(rate * 1.6 * (1 + 0.02 * (22 - 10)), 4) AS p22,
  ROUND(rate * 1.6 * (1 + 0.02 * (23 - 10)), 4) AS p23,
  ROUND(rate * 1.6 * (1 + 0.02 * (24 - 10)), 4) AS p24,
  ROUND(rate * 1.6 * (1 + 0.02 * (25 - 10)), 4) AS p25,
  ROUND(rate * 1.6 * (1 + 0.02 * (26 - 10)), 4) AS p26,
  ROUND(rate * 1.6 * (1 + 0.02 * (27 - 10)), 4) AS p27,
  ROUND(rate * 1.6 * (1 + 0.02 * (28 - 10)), 4) AS p28,
  ROUND(rate * 1.6 * (1 + 0.02 * (29 - 10)), 4) AS p29,
  ROUND(rate * 1.6 * (1 + 0.02 * (30 - 10)), 4) AS p30,
  ROUND(rate * 1.6 * (1 + 0.02 * (31 - 10)), 4) AS p31,
  ROUND(rate * 1.6 * (1 + 0.02 * (32 - 10)), 4) AS p32,
  ROUND(rate * 1.6 * (1 + 0.02 * (33 - 10)), 4) AS p33,
  ROUND(rate * 1.6 * (1 + 0.02 * (34 - 10)), 4) AS p34,
  ROUND(rate * 1.6 * (1 + 0.02 * (35 - 10)), 4) AS p35,
  ROUND(rate * 1.6 * (1 + 0.02 * (36 - 10)), 4) AS p36,
  ROUND(rate * 1.6 * (1 + 0.02 * (37 - 10)), 4) AS p37,
  ROUND(rate * 1.6 * (1 + 0.02 * (38 - 10)), 4) AS p38,
  ROUND(rate * 1.6 * (1 + 0.02 * (39 - 10)), 4) AS p39,
  ROUND(rate * 1.6 * (1 + 0.02 * (40 - 10)), 4) AS p40
FROM c2p_rates;

CREATE VIEW tblC2PSingle AS SELECT type, Option,
  ROUND(rate * 7.5 * (1 + 0.02 * (5 - 10)), 4) AS p5,
  ROUND(rate * 7.5 * (1 + 0.02 * (6 - 10)), 4) AS p6,
  ROUND(rate * 7.5 * (1 + 0.02 * (7 - 10)), 4) AS p7,
  ROUND(rate * 7.5 * (1 + 0.02 * (8 - 10)), 4) AS p8,
  ROUND(rate * 7.5 * (1 + 0.02 * (9 - 10)), 4) AS p9,
  ROUND(rate * 7.5 * (1 + 0.02 * (10 - 10)), 4) AS p10,
  ROUND(rate * 7.5 * (1 + 0.02 * (11 - 10)), 4) AS p11,
  ROUND(rate * 7.5 * (1 + 0.02 * (12 - 10)), 4) AS p12,
  ROUND(rate * 7.5 * (1 + 0.02 * (13 - 10)), 4) AS p13,
  ROUND(rate * 7.5 * (1 + 0.02 * (14 - 10)), 4) AS p14,
  ROUND(rate * 7.5 * (1 + 0.02 * (15 - 10)), 4) AS p15,
  ROUND(rate * 7.5 * (1 + 0.02 * (16 - 10)), 4) AS p16,
  ROUND(rate * 7.5 * (1 + 0.02 * (17 - 10)), 4) AS p17,
  ROUND(rate * 7.5 * (1 + 0.02 * (18 - 10)), 4) AS p18,
  ROUND(rate * 7.5 * (1 + 0.02 * (19 - 10)), 4) AS p19,
  ROUND(rate * 7.5 * (1 + 0.02 * (20 - 10)), 4) AS p20,
  ROUND(rate * 7.5 * (1 + 0.02 * (21 - 10)), 4) AS p21,
  ROUND(rate * 7.5 * (1 + 0.02 * (22 - 10)), 4) AS p22,
  ROUND(rate * 7.5 * (1 + 0.02 * (23 - 10)), 4) AS p23,
  ROUND(rate * 7.5 * (1 + 0.02 * (24 - 10)), 4) AS p24,
  ROUND(rate * 7.5 * (1 + 0.02 * (25 - 10)), 4) AS p25,
  ROUND(rate * 7.5 * (1 + 0.02 * (26 - 10)), 4) AS p26,
  ROUND(rate * 7.5 * (1 + 0.02 * (27 - 10)), 4) AS p27,
  ROUND(rate * 7.5 * (1 + 0.02 * (28 - 10)), 4) AS p28,
  ROUND(rate * 7.5 * (1 + 0.02 * (29 - 10)), 4) AS p29,
  ROUND(rate * 7.5 * (1 + 0.02 * (30 - 10)), 4) AS p30,
  ROUND(rate * 7.5 * (1 + 0.02 * (31 - 10)), 4) AS p31,
  ROUND(rate * 7.5 * (1 + 0.02 * (32 - 10)), 4) AS p32,
  ROUND(rate * 7.5 * (1 + 0.02 * (33 - 10)), 4) AS p33,
  ROUND(rate * 7.5 * (1 + 0.02 * (34 - 10)), 4) AS p34,
  ROUND(rate * 7.5 * (1 + 0.02 * (35 - 10)), 4) AS p35,
  ROUND(rate * 7.5 * (1 + 0.02 * (36 - 10)), 4) AS p36,
  ROUND(rate * 7.5 * (1 + 0.02 * (37 - 10)), 4) AS p37,
  ROUND(rate * 7.5 * (1 + 0.02 * (38 - 10)), 4) AS p38,
  ROUND(rate * 7.5 * (1 + 0.02 * (39 - 10)), 4) AS p39,
  ROUND(rate * 7.5 * (1 + 0.02 * (40 - 10)), 4) AS p40
FROM c2p_rates;

