CREATE TABLE main (_id INTEGER PRIMARY KEY, category TEXT);
CREATE TABLE data (_id INTEGER PRIMARY KEY, main_index INTEGER, text TEXT);
INSERT INTO main (_id, category) VALUES (1, 'Iman'), (2, 'Solat'), (3, 'Puasa');
INSERT INTO data (main_index, text) VALUES
(1, 'Teks contoh hadis pertama bab Iman.'),
(1, 'Teks contoh hadis kedua bab Iman.'),
(1, 'Teks contoh hadis ketiga bab Iman.'),
(2, 'Teks contoh hadis pertama bab Solat.'),
(2, 'Teks contoh hadis kedua bab Solat.'),
(2, 'Teks contoh hadis ketiga bab Solat.'),
(3, 'Teks contoh hadis pertama bab Puasa.'),
(3, 'Teks contoh hadis kedua bab Puasa.'),
(3, 'Teks contoh hadis ketiga bab Puasa.');
