/**
 * main prints formatting and rounding samples. Inserer adds a numbered line after the last
 * apostrophe in a text, then renumbers lines through Renumerotexte; both count with nbOccurences.
 */
public class Test {
	public static void main(String[] args) {
		String format = "%1$-16s";
		String formatted = String.format(format, "test sur 16");
		System.out.println("|"+formatted+"|");
		double x = 12.78965;
        // 12.78965*100 = 1278.965, rounded to 1279, divided by 100 gives 12.79.
        double y = (double)Math.round(x*100)/100;
        System.out.println("y= "+y);

		  
	}

	public static String Inserer(String chaine, String texte1) {
		//retrouver le numero de la ligne
	    int num=nbOccurences("'", texte1)+1;
		int compteur=nbOccurences(".", texte1) + 1;
		StringBuffer buffer = new StringBuffer(texte1);		
		int pos = texte1.lastIndexOf("'", texte1.length());
		System.out.println("pos="+pos);
		chaine=num+ ". "+chaine;
		buffer.insert(pos+1, "\n"+chaine);
		texte1=buffer.toString();
		texte1=Renumerotexte(texte1);
		return texte1;

	}
	

	private static int nbOccurences(String chaine, String Text) {
	    int nbOccurences = 0, position = 0;    
		// Counts non-overlapping matches by cutting the text after each one; an empty needle
		// returns 0 rather than looping forever.
		while ((Text.contains(chaine) && !chaine.equals(""))) {

	        position = Text.indexOf(chaine);
	        Text = Text.substring(position + chaine.length(), Text.length());
	        nbOccurences++;
	    }

	    return nbOccurences;
	}
	
	public static String Renumero(String t) {
		String chaine=t;
		int compteur=nbOccurences(".", t) ;
		for(int j=1; j<=compteur; j++) {
			
			int point = chaine.indexOf( ".");
			//remplacer num du debut
			String valeurechange = j+"_";
			if (j<10) {
				System.out.println(chaine.substring(point-1, point+1));
				chaine = chaine.substring(0, point-1) + valeurechange + chaine.substring(point+1);
			}
			else {
				
				// From 10 on, two digits are assumed before the dot; those digits and the dot
				// become the number, an underscore and a space.
				point=point-2;
				chaine = chaine.substring(0, point) + valeurechange+" " + chaine.substring(point+3);
			}
				
			}
		chaine = chaine.replace("_", ".");
		return chaine;
	}
	

	 private static String Renumerotexte(String t) {
		 int apartir=1;
		 String chaine=t  ;
		 int compteur=nbOccurences("\n", t) ;
		 // Starts after the first newline found from index 1, so the first line keeps its number
		 // and the next becomes 1.
		 int posnum=chaine.indexOf("\n",apartir)+ 1;
		 String numero;
		 	for(int j=1; j<=compteur; j++) {
		 			numero=chaine.substring(posnum,chaine.indexOf(".", posnum))  ;		 			
		 			System.out.println("numero "+ numero);
		 			chaine = chaine.substring(0, posnum) + j + chaine.substring(posnum + numero.length()) ;	 		
		 			apartir=posnum+1;
		 			posnum=chaine.indexOf("\n",apartir) + 1;
		 			System.out.println(apartir);
				}
			return chaine;
		}

}
