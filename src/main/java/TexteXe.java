public class TexteXe {

	// Renumerote les lignes qui suivent la ligne enlevee (ligne+1 .. compteur deviennent ligne .. compteur-1)
	public static String NewText(String texte, int ligne, int compteur) {
		for (int j = ligne + 1; j <= compteur; j++) {
			texte = texte.replace("\n" + j + ".", "\n" + (j - 1) + ".");
		}
		return texte;
	}

}
