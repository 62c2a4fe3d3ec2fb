/**
 * Removes from a numbered multi-line text each line carrying one of several marker codes, calling
 * TexteXe.NewText after each removal. Recup finds a marker and reads the line number just before
 * it. VerifNumeroLigne strips a leading newline from one-digit numbers. Enleverligne cuts the line
 * out and decrements the shared static compteur.
 */
public class RecupNumLigne {
	
	/**
	 * Starts at 14, the line count of the sample text; each Enleverligne call lowers it by one.
	 */
	static int compteur=14;
	static String essai;
	
	RecupNumLigne(String essai1, int compteur1){
		essai = essai1;
		compteur = compteur1;
	}


	public static void main(String args[]) {
		String essai= "1. nm1 asasassss\n2. TKOK asssassa\n3. APM jajasha\n4. AP asjhsajshsa\n5. SS PAX jhajaHajh\n6. RM PAX asssassa\n7. SST PAX asasas\n8. FE PAX\n"
				+ "9. FV PAX dffdffdf\n10. FA PAX mnmn\n11. FA PAX 1111n\n12. FB PAX bmmb\n13. FM5 PAX bmmb\n14. XX PAX bmmb";
		// Inside Recup the parameter shadows the static field, so every NewText call gets this
		// starting value while Enleverligne decrements the static one.
		essai=Recup(essai, compteur);
		System.out.println(essai);
		System.out.println("compteur="+compteur);
	}
	
	
	private static String Recup(String essai, int compteur) {
		String ligne;
		//Cas de FEE
		if(essai.contains("FE PAX")) {
			// The number sits two to four characters before the marker: "\n8. FE PAX" yields
			// "\n8", later reduced to "8", while "10. FA PAX" yields "10".
			ligne = essai.substring(essai.indexOf("FE PAX")-4, essai.indexOf("FE PAX")-2);
			ligne=VerifNumeroLigne(ligne);
			essai=Enleverligne(essai, ligne);
			essai=TexteXe.NewText(essai, Integer.parseInt(ligne), compteur);
		}
		//Cas de FFV
		if(essai.contains("FV PAX")) {
			ligne = essai.substring(essai.indexOf("FV PAX")-4, essai.indexOf("FV PAX")-2);
			ligne=VerifNumeroLigne(ligne);
			essai=Enleverligne(essai, ligne);
			essai=TexteXe.NewText(essai, Integer.parseInt(ligne), compteur);
		}
		//Cas de FFA
		while(essai.contains("FA PAX")) {
			ligne = essai.substring(essai.indexOf("FA PAX")-4, essai.indexOf("FA PAX")-2);
			ligne=VerifNumeroLigne(ligne);
			essai=Enleverligne(essai, ligne);
			essai=TexteXe.NewText(essai, Integer.parseInt(ligne), compteur);
		}
		//Cas de FFB
		if(essai.contains("FB PAX")) {
			String ligne1 = essai.substring(essai.indexOf("FB PAX")-4, essai.indexOf("FB PAX")-2);
			ligne1=VerifNumeroLigne(ligne1);
			essai=Enleverligne(essai, ligne1);
			essai=TexteXe.NewText(essai, Integer.parseInt(ligne1), compteur);
		}
		//Cas FPC
		if(essai.contains("FPC")) {
			String ligne1 = essai.substring(essai.indexOf("FPC")-4, essai.indexOf("FPC")-2);
			ligne1=VerifNumeroLigne(ligne1);
			essai=Enleverligne(essai, ligne1);
			essai=TexteXe.NewText(essai, Integer.parseInt(ligne1), compteur);
		}
		//Cas de FM5
		if(essai.contains("FM5")) {
		String ligne1 = essai.substring(essai.indexOf("FM5")-4, essai.indexOf("FM5")-2);
		ligne1=VerifNumeroLigne(ligne1);
		essai=Enleverligne(essai, ligne1);
		essai=TexteXe.NewText(essai, Integer.parseInt(ligne1), compteur);
		}
		return essai;
	}

	private static String Enleverligne(String essai1, String ligne) {
		String a_enleverJusquea = ligne+".";
		int posligne = essai1.indexOf(a_enleverJusquea);
		String possuivants= (Integer.parseInt(ligne)+1)+".";
		int possuivant = essai1.indexOf(possuivants);
		// No line numbered ligne+1 means this is the last line, so everything to the end of the
		// text is cut.
		if(possuivant==-1 ) {
			String aenlever = essai1.substring(posligne, essai1.length());
		    essai1=essai1.replace(aenlever, "");
		}
		else {
			String aenlever = essai1.substring(posligne, possuivant);
			essai1=essai1.replace(aenlever, "");
		}
		compteur=compteur-1;
		return essai1;
	}

	// garde seulement le chiffre si le premier caractere n'en est pas un
	private static String VerifNumeroLigne(String string) {
		String ligne=string;
		try {
			Integer.parseInt(ligne);
		}
		catch(Exception eligne){
			ligne=ligne.substring(1);
		}
		return ligne;
	}

    
   
}
