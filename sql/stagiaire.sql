-- Base d'inscription des stagiaires (lue par LoginTask, mise a jour par le bouton Logout).
-- Aucune ligne : l'ecole inscrit ses stagiaires.
CREATE DATABASE IF NOT EXISTS stagiaire;
USE stagiaire;

CREATE TABLE IF NOT EXISTS inscrits (
	MAT INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	utilisateur VARCHAR(50) NOT NULL,
	mpass VARCHAR(50) NOT NULL,
	DATEFIN DATE NOT NULL,
	NOMBRESESSION INT NOT NULL DEFAULT 0
);

CREATE USER IF NOT EXISTS 'DB_USER'@'localhost' IDENTIFIED BY 'DB_PASSWORD';
CREATE USER IF NOT EXISTS 'DB_USER'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD';
GRANT SELECT, INSERT, UPDATE, DELETE ON stagiaire.* TO 'DB_USER'@'localhost';
GRANT SELECT, INSERT, UPDATE, DELETE ON stagiaire.* TO 'DB_USER'@'127.0.0.1';
