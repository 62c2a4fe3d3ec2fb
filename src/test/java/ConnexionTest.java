/*
 * Exercises the login screen against the MariaDB table inscrits. inscrire adds a row,
 * nombreSession reads NOMBRESESSION back, and desinscrire removes every 'essai%' row after each
 * test so no user carries over into the next one. connexion fills the static login fields of
 * AmadeusSimulationV5dzd and runs a LoginTask on the calling thread. It then returns the label
 * text that the tests compare with the expected messages. The logout test runs DeconnexionEssai in
 * a child JVM, because Logout ends its own process.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Base d'inscription MariaDB (sql/stagiaire.sql), jointe par db.example -> 127.0.0.1
class ConnexionTest {

	/**
	 * Every row written by inscrire gets this DATEFIN, so
	 * dateFinPasseeRefuseEtInvalideLeFichierDActivation expects the user to be refused as expired.
	 */
	static final String PASSE = "2020-01-01";

	static Connection base() throws Exception {
		return DriverManager.getConnection("jdbc:mysql://db.example:3306/stagiaire", "DB_USER", "DB_PASSWORD");
	}

	/**
	 * nombresession is the number of open sessions stored for the user: 0 for none, 1 in the
	 * logout test so that the reset to 0 can be seen.
	 */
	static void inscrire(String utilisateur, String mpass, int nombresession) throws Exception {
		try (Connection c = base(); PreparedStatement ps = c.prepareStatement(
				"insert into inscrits (utilisateur, mpass, DATEFIN, NOMBRESESSION) values (?, ?, ?, ?)")) {
			ps.setString(1, utilisateur);
			ps.setString(2, mpass);
			ps.setString(3, PASSE);
			ps.setInt(4, nombresession);
			ps.executeUpdate();
		}
	}

	static int nombreSession(String utilisateur) throws Exception {
		try (Connection c = base();
				PreparedStatement ps = c.prepareStatement("select NOMBRESESSION from inscrits where utilisateur=?")) {
			ps.setString(1, utilisateur);
			ResultSet rs = ps.executeQuery();
			// The row must exist: rs.next() is not checked, so for an unknown user getInt throws
			// an SQLException instead of returning 0.
			rs.next();
			return rs.getInt(1);
		}
	}

	/**
	 * Deletes by prefix rather than by name, so it covers every user a test touches, even essai5,
	 * which is never inserted.
	 */
	@AfterEach
	void desinscrire() throws Exception {
		try (Connection c = base()) {
			c.createStatement().executeUpdate("delete from inscrits where utilisateur like 'essai%'");
		}
	}

	// les champs de l'ecran de connexion, remplis comme l'utilisateur l'aurait fait, puis Connexion
	static String connexion(String utilisateur, String mpass, String mode) {
		AmadeusSimulationV5dzd.tuser = new JTextField(utilisateur);
		AmadeusSimulationV5dzd.tpass = new JPasswordField(mpass);
		AmadeusSimulationV5dzd.listemode = new JComboBox<>(new String[] { "Selectionner", "AS" });
		AmadeusSimulationV5dzd.listemode.setSelectedItem(mode);
		AmadeusSimulationV5dzd.ltexte = new JLabel();
		JFrame frame = new JFrame();
		// run is called directly rather than through a thread, so ltexte already holds the message
		// when it returns; the frame is never shown.
		new LoginTask(new LoginAction(new AmadeusSimulationV5dzdClosure(), frame), frame).run();
		return AmadeusSimulationV5dzd.ltexte.getText();
	}

	@Test
	void champVideDemandeUtilisateurMotDePasseEtDutyCode() {
		String message = "Introduisez votre user/password et le Duty Code";
		// Each of the three gaps gives the same message: an empty user, an empty password, and a
		// mode left on Selectionner.
		assertEquals(message, connexion("", "secret", "AS"));
		assertEquals(Color.RED, AmadeusSimulationV5dzd.ltexte.getForeground());
		assertEquals(message, connexion("essai1", "", "AS"));
		assertEquals(message, connexion("essai1", "secret", "Selectionner"));
	}

	@Test
	void utilisateurInconnuOuMauvaisMotDePasse() throws Exception {
		inscrire("essai2", "secret", 0);
		// An unknown user and a wrong password for a known user are not told apart.
		assertEquals("Utilisateur ou mot de passe invalide", connexion("essai9", "secret", "AS"));
		assertEquals("Utilisateur ou mot de passe invalide", connexion("essai2", "faux", "AS"));
	}

	@Test
	void dateFinPasseeRefuseEtInvalideLeFichierDActivation() throws Exception {
		// Fills c:/csv with pnr.csv and session.csv; p1.csv is then written with the single line
		// "0*".
		DossierEssai.preparer();
		Path p1 = DossierEssai.CSV.resolve("windows16/p1.csv");
		Files.createDirectories(p1.getParent());
		Files.write(p1, "0*\n".getBytes());
		try {
			inscrire("essai3", "secret", 0);
			assertEquals("Session deja ouverte ou date de validite expire", connexion("essai3", "secret", "AS"));
			assertEquals(Color.RED, AmadeusSimulationV5dzd.ltexte.getForeground());
			// The refusal must keep the first line and append a line of digits ending in '*', for
			// example "0*\n1234*".
			assertTrue(new String(Files.readAllBytes(p1)).matches("0\\*\n\\d+\\*"));
			assertEquals(0, nombreSession("essai3"));
		} finally {
			// Removed in finally so that later tests, such as FenetreCommandeTest, run without
			// this file.
			Files.delete(p1);
		}
	}

	static Process deconnexion(String classpath, String utilisateur) throws Exception {
		// Uses the java binary of the running JVM; inheritIO sends the child's output into the
		// test log.
		return new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", classpath, "DeconnexionEssai", utilisateur, "secret").inheritIO().start();
	}

	@Test
	void logoutFermeLaSessionEtQuitte() throws Exception {
		inscrire("essai4", "secret", 1);
		Process fils = deconnexion(System.getProperty("java.class.path"), "essai4");
		// With the full classpath the child must exit with 0 within 60 seconds and bring
		// NOMBRESESSION from 1 back to 0.
		assertTrue(fils.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, fils.exitValue());
		assertEquals(0, nombreSession("essai4"));

		// sans le pilote MySQL, la base est hors d'atteinte : Logout quitte quand meme
		fils = deconnexion(Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
				.filter(c -> !c.contains("mysql-connector")).collect(Collectors.joining(File.pathSeparator)), "essai5");
		boolean fini = fils.waitFor(60, TimeUnit.SECONDS);
		// Killed before the assertions, so a child still looping in DeconnexionEssai after the
		// timeout does not outlive the test.
		fils.destroyForcibly();
		assertTrue(fini);
		assertEquals(0, fils.exitValue());
	}
}
