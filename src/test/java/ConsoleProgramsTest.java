/*
 * Runs the console programs' main methods and static helpers and checks what they print. sortie
 * swaps System.out for a UTF-8 buffer and restores it in finally, even when the program throws. It
 * strips carriage returns so that the expected strings can use \n on any platform.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ConsoleProgramsTest {

	/**
	 * Like Runnable, but it may throw checked exceptions, so main methods that declare throws can
	 * be passed as lambdas.
	 */
	interface Programme {
		void lancer() throws Exception;
	}

	static String sortie(Programme programme) throws Exception {
		PrintStream avant = System.out;
		ByteArrayOutputStream tampon = new ByteArrayOutputStream();
		System.setOut(new PrintStream(tampon, true, "UTF-8"));
		try {
			programme.lancer();
		} finally {
			System.setOut(avant);
		}
		return tampon.toString("UTF-8").replace("\r", "");
	}

	@org.junit.jupiter.api.Test
	void controlAnAccepteUneDateValide() throws Exception {
		assertEquals("1\n", sortie(() -> ControlAn.main(new String[0])));
	}

	@org.junit.jupiter.api.Test
	void recupAnInsereLaDateDuJour() throws Exception {
		// Built from today's date, for example on 15 January it gives "AN15JANORYPAR": the day and
		// English month abbreviation in upper case, put between the first two letters and the
		// rest.
		String attendu = "AN" + new SimpleDateFormat("ddMMM", Locale.ENGLISH).format(new Date()).toUpperCase() + "ORYPAR";
		assertEquals(attendu, RecupAnSn.Recupan("anorypar"));
		// Building RecupAnSn with a text fills the static textean that main converts; it is reset
		// to null below to check that main then prints nothing.
		new RecupAnSn("anorypar");
		assertTrue(sortie(() -> RecupAnSn.main(new String[0])).contains(" retour date" + attendu));
		// main sans texte donne au constructeur : rien a convertir
		RecupAnSn.textean = null;
		assertEquals("", sortie(() -> RecupAnSn.main(new String[0])));
	}

	@org.junit.jupiter.api.Test
	void recupNumLigneEnleveLesElementsDeTarifEtRenumerote() throws Exception {
		assertEquals("1. nm1 asasassss\n2. TKOK asssassa\n3. APM jajasha\n4. AP asjhsajshsa\n5. SS PAX jhajaHajh\n"
				+ "6. RM PAX asssassa\n7. SST PAX asasas\n8. XX PAX bmmb\ncompteur=8\n",
				sortie(() -> RecupNumLigne.main(new String[0])));
	}

	@org.junit.jupiter.api.Test
	void testEtXisupprimeAffichentLeurResultat() throws Exception {
		assertEquals("|test sur 16     |\ny= 12.79\n", sortie(() -> Test.main(new String[0])));
		String xi = sortie(() -> Xisupprime.main(new String[0]));
		assertTrue(xi.startsWith("1. nm1 asasassss\n"));
		// Xisupprime prints a numbered list whose last element is number 14.
		assertTrue(xi.endsWith("14. XX PAX bmmb14\n"));
	}

	@org.junit.jupiter.api.Test
	void testInsererEtRenumeroNumerotentChaqueLigneAPart() throws Exception {
		String pnr = "004 - O RP/ORN1A0986\n1.BENALI/KARIM MR'\n2. AH1020 Y 15JAN ALGPAR HK1\n3. AH1021 Y 22JAN PARALG HK1\n"
				+ "4. AP ALG 021000000\n5. APE KARIM.BENALI@EXEMPLE.DZ\n6. RM A\n7. RM B\n8. RM C\n9. RM D\n10. TK OK11DEC/ORN1A0986";
		// One-element arrays let the lambda hand back a result; sortie only keeps the helper's
		// printing out of the test output.
		String[] insere = { "" };
		sortie(() -> insere[0] = Test.Inserer("APM 0550000000", pnr));
		// The new element takes number 2, right after the name line, and every later element moves
		// up by one, so 10 becomes 11.
		assertEquals("004 - O RP/ORN1A0986\n1.BENALI/KARIM MR'\n2. APM 0550000000\n3. AH1020 Y 15JAN ALGPAR HK1\n"
				+ "4. AH1021 Y 22JAN PARALG HK1\n5. AP ALG 021000000\n6. APE KARIM.BENALI@EXEMPLE.DZ\n7. RM A\n8. RM B\n"
				+ "9. RM C\n10. RM D\n11. TK OK11DEC/ORN1A0986", insere[0]);

		String[] renumerote = { "" };
		sortie(() -> renumerote[0] = Test.Renumero("1. a\n2. b\n3. c\n4. d\n5. e\n6. f\n7. g\n8. h\n9. i\n10. j\n11. k"));
		assertEquals("1. a\n2. b\n3. c\n4. d\n5. e\n6. f\n7. g\n8. h\n9. i\n10.  j\n11.  k", renumerote[0]);
	}
}
