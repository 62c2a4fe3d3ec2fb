/**
 * Validates an entry such as "an28juitttttt". It reads the day from characters 2–3 and the month
 * code from 4–6; for example, "AN28JUI…" gives 28 and "JUI", so the result is 1. A day of 0 or
 * above 31, or an unknown code, returns 0; non-digits throw.
 */
public class ControlAn {

	public static void main(String[] args) {

		int cont=0;
		String essai="an28juitttttt";
		cont=control(essai);

		System.out.println(cont);

	}

	private static int control(String essai) {
		essai=essai.toUpperCase();
		int cont ;
		String mois;
		int jourdate;
		String codemois="JAN_FEB_MAR_APR_MAY_JUI_JUL_AUG_SEP_OCT_NOV_DEC";

		jourdate=Integer.parseInt(essai.substring(2,4));
		mois=essai.substring(4,7);
		if (jourdate==0 || jourdate>31 || !codemois.contains(mois)){
			cont=0;
		}else
		{
			cont=1;
		}

		return cont;
	}

}
