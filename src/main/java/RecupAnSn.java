/*
 * Inserts today's day and month after the first two characters of a text, then upper-cases the
 * result and strips dots and the accented e's. main parses characters 3–4 of the static textean
 * and calls Recupan only if that fails; textean is set only by the constructor.
 */
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecupAnSn {

	static String textean;

	RecupAnSn(String textean) {
		RecupAnSn.textean = textean;
	}

	public static void main(String[] args) {

		try {
			Integer.parseInt(textean.substring(3, 5));
		} catch (Exception eretrouve) {

			if (textean != null) Recupan(textean);
		}

	}

	public static String Recupan(String textean) {

		String texteretour;

		String format1 = "ddMMM";
		SimpleDateFormat dateformat1 = new SimpleDateFormat(format1);
		Date datejour1 = new Date();

		System.out.println("date jour " + datejour1);

		// Date.toString gives "EEE MMM dd …", so with spaces removed "Mon Jan 05 …" yields "Jan"
		// and "05". For example, "an.par" becomes "AN05JANPAR".
		String datejour2 = datejour1.toString().replace(" ", "");

		String mois = datejour2.substring(3, 6);

		String jour = datejour2.substring(6, 8);

		// insert the current day and month after the first two characters
		texteretour = textean.substring(0, 2) + jour + mois
				+ textean.substring(2, textean.length());

		texteretour = texteretour.toUpperCase();
		texteretour = texteretour.replace(".", "");
		texteretour = texteretour.replace("é", "e");
		texteretour = texteretour.replace("è", "e");

		System.out.println(" retour date" + texteretour);

		return texteretour;

	}

}
