/*
 * Drives the command window of AmadeusSimulationV5dzd through its static Swing fields. demarrer
 * prepares c:/csv and runs AmadeusSimulationV5dzdClosure to load the dossiers from pnr.csv. It
 * then builds one window that all tests share. entree types into rtrech1 and fires its action as
 * Enter would, chercher clicks the search button, and both return the text of res. State such as
 * luser, datetk, snum or textenm stays as the last search left it, so tests that change textenm
 * restore it in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;

class FenetreCommandeTest {

	/**
	 * Every answer shown in res ends with this prompt.
	 */
	static final String FIN = "\n **** TRN ***\n>";

	@BeforeAll
	static void demarrer() throws Exception {
		DossierEssai.preparer();
		// sans fichier d'activation, run charge les dossiers puis s'arrete au controle d'activation
		new AmadeusSimulationV5dzdClosure().run();
		// derriere les controles : l'utilisateur que l'ecran de connexion aurait saisi
		AmadeusSimulationV5dzd.tuser = new JTextField("stagiaire");
		new AmadeusSimulationV5dzd();
	}

	/**
	 * A depth-first search through nested containers that returns the first button whose text
	 * matches exactly, or null, which makes the caller's doClick fail; DeconnexionEssai reuses it
	 * to find Logout.
	 */
	static AbstractButton bouton(Container conteneur, String texte) {
		for (Component c : conteneur.getComponents()) {
			if (c instanceof AbstractButton && ((AbstractButton) c).getText().equals(texte)) {
				return (AbstractButton) c;
			}
			if (c instanceof Container) {
				AbstractButton b = bouton((Container) c, texte);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	static String entree(String texte) {
		AmadeusSimulationV5dzd.rtrech1.setText(texte);
		// postActionEvent calls the field's action listeners at once, so res is already updated
		// when it is read.
		AmadeusSimulationV5dzd.rtrech1.postActionEvent();
		return AmadeusSimulationV5dzd.res.getText();
	}

	static String chercher(String texte) {
		AmadeusSimulationV5dzd.rtrech1.setText(texte);
		AmadeusSimulationV5dzd.btnrech.doClick();
		return AmadeusSimulationV5dzd.res.getText();
	}

	@org.junit.jupiter.api.Test
	void leDemarrageChargeLesDossiersDePnrCsv() {
		// The textenm index is the dossier number, so slot 1 holds 001 and slot 3 holds 003. The
		// '*' separators of the file are gone, and slot 4 holds an empty string, not null.
		assertTrue(AmadeusSimulationV5dzd.textenm[1].startsWith("001 - O"));
		assertTrue(AmadeusSimulationV5dzd.textenm[1].contains("\n1.BENALI/KARIM MR'\n"));
		assertTrue(AmadeusSimulationV5dzd.textenm[3].contains("\n2.HADDAD/LINA MS'\n"));
		assertFalse(AmadeusSimulationV5dzd.textenm[1].contains("*"));
		assertEquals("", AmadeusSimulationV5dzd.textenm[4]);
	}

	@org.junit.jupiter.api.Test
	void rechercheParNumeroAvecEntreeEtChercher() {
		String res = entree("001");
		assertTrue(res.startsWith(">RT1\n001 - O"));
		assertTrue(res.endsWith("4. TK OK11DEC/ORN1A0986" + FIN));
		assertTrue(AmadeusSimulationV5dzd.luser.getText().startsWith("COMMAND PAGE 1 BENALI/KARIM MR "));
		assertEquals("11DEC", AmadeusSimulationV5dzd.datetk);

		res = chercher("002");
		assertTrue(res.startsWith(">RT2\n002 - O"));
		assertTrue(res.contains("1.BENALI/SARA MRS'"));
		assertTrue(AmadeusSimulationV5dzd.luser.getText().startsWith("COMMAND PAGE 1 BENALI/SARA MRS "));

		// A dossier that is not found gives different text for Enter and for Chercher: Chercher's
		// message starts with a newline.
		assertEquals(" Dossier Introuvable" + FIN, entree("999"));
		assertEquals("\n Dossier Introuvable" + FIN, chercher("999"));
	}

	@org.junit.jupiter.api.Test
	void rechercheParNom() {
		String res = entree("haddad");
		assertTrue(res.startsWith(">RT/haddad/\n\n003 - O"));
		assertTrue(res.contains("2.HADDAD/LINA MS'"));
		assertEquals("AH2054", AmadeusSimulationV5dzd.nvolaller);
		assertEquals("27MAR", AmadeusSimulationV5dzd.dateretour);

		res = chercher("BENALI");
		// A name shared by several dossiers gives a numbered list with each dossier's number.
		// Typing a list number then opens that entry as RT2, and snum maps list entry 2 to dossier
		// 2.
		assertTrue(res.contains("\n 1 BENALI/KARIM MR'  001 - \n 2 BENALI/SARA MRS'  002 - "));
		res = entree("2");
		assertTrue(res.startsWith("RT2\n\n002 - O"));
		assertFalse(res.contains("KARIM"));
		assertEquals(2, AmadeusSimulationV5dzd.snum[2]);

		assertEquals(">RT/dupont/\n    Dossier Introuvable " + FIN, entree("dupont"));
		assertEquals(">RT/dupont/\n    Dossier Introuvable " + FIN, chercher("dupont"));

		// trente et un dossiers au meme nom
		try {
			// 30 copies of dossier 3 plus the original make 31 matches, which checks that the list
			// goes past 30 entries; the slots are emptied again in finally.
			for (int k = 10; k < 40; k++) {
				AmadeusSimulationV5dzd.textenm[k] = AmadeusSimulationV5dzd.textenm[3];
			}
			assertTrue(entree("HADDAD").contains("\n 31 HADDAD/"));
			assertTrue(chercher("HADDAD").contains("\n 31 HADDAD/"));
		} finally {
			for (int k = 10; k < 40; k++) {
				AmadeusSimulationV5dzd.textenm[k] = "";
			}
		}
	}

	@org.junit.jupiter.api.Test
	void nouveauDossierEtNouvellePageRemettentAZero() {
		entree("001");
		// With dossier 001 loaded, both buttons clear resultat, trouver and compteur, but Nouveau
		// dossier shows IGNORE(E) while Nouvelle page shows only the prompt.
		bouton(AmadeusSimulationV5dzd.frame.getContentPane(), "Nouveau dossier de reservation").doClick();
		assertEquals("\n IGNORE(E)" + FIN, AmadeusSimulationV5dzd.res.getText());
		assertEquals("", AmadeusSimulationV5dzd.resultat);
		assertEquals(0, AmadeusSimulationV5dzd.trouver);
		assertEquals(0, AmadeusSimulationV5dzd.compteur);

		entree("001");
		bouton(AmadeusSimulationV5dzd.frame.getContentPane(), "Nouvelle page de commande").doClick();
		assertEquals(">", AmadeusSimulationV5dzd.res.getText());
		assertEquals("", AmadeusSimulationV5dzd.resultat);
		assertEquals(0, AmadeusSimulationV5dzd.trouver);
		assertEquals(0, AmadeusSimulationV5dzd.compteur);
	}

	@org.junit.jupiter.api.Test
	void effacerVideLUtilisateurEtLeMotDePasseEtEgalOuvreLaListe() throws Exception {
		AmadeusSimulationV5dzd.tpass = new JPasswordField("secret");
		AmadeusSimulationV5dzd.tuser.setText("stagiaire");
		// ClearAction and ModeAction accept a null frame and event here, because they act only on
		// the static fields.
		new ClearAction(null).actionPerformed(null);
		assertEquals("", AmadeusSimulationV5dzd.tuser.getText());
		assertEquals(0, AmadeusSimulationV5dzd.tpass.getPassword().length);

		JFrame login = new JFrame();
		AmadeusSimulationV5dzd.listemode = new JComboBox<>(new String[] { "Selectionner", "AS" });
		login.add(AmadeusSimulationV5dzd.listemode);
		login.pack();
		// The combo box has to be in a showing window, or its popup cannot become visible.
		login.setVisible(true);
		// sur le fil Swing, pour qu'aucun evenement de la fenetre ne referme la liste avant la verification
		boolean[] ouverte = new boolean[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			new ModeAction(null).actionPerformed(null);
			ouverte[0] = AmadeusSimulationV5dzd.listemode.isPopupVisible();
		});
		// Checked after invokeAndWait returns, using the flag that was recorded on the Swing
		// thread.
		assertTrue(ouverte[0]);
		login.dispose();
	}
}
