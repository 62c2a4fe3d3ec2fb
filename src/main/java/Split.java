/**
 * nouveaudossier ignores its argument and always returns an empty string.
 */
public class Split {
	String result;
	
	Split(String result1){
		result=result1;
	}


	
	public  String nouveaudossier(String result1) {
		String textexe="";
		
		    return textexe;
		}

}
