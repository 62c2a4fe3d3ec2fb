import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ConsoleProgramsTest {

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
		String attendu = "AN" + new SimpleDateFormat("ddMMM", Locale.ENGLISH).format(new Date()).toUpperCase() + "ORYPAR";
		assertEquals(attendu, RecupAnSn.Recupan("anorypar"));
		new RecupAnSn("anorypar");
		assertTrue(sortie(() -> RecupAnSn.main(new String[0])).contains(" retour date" + attendu));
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
		assertTrue(xi.endsWith("14. XX PAX bmmb14\n"));
	}
}
