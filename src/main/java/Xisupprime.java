/**
 * Prints a fourteen-line sample text, then the counter; print adds no newline, so 14 follows
 * "bmmb" directly.
 */
public class Xisupprime {
	public static int compteur=14;
	public static void main(String[] args) {
		String essai = "1. nm1 asasassss\n2. TKOK asssassa\n3. APM jajasha\n4. AP asjhsajshsa\n5. SS PAX jhajaHajh\n6. RM PAX asssassa\n7. SST PAX asasas\n8. FE PAX\n"
				+ "9. FV PAX dffdffdf\n10. FA PAX mnmn\n11. FA PAX 1111n\n12. FB PAX bmmb\n13. FM5 PAX bmmb\n14. XX PAX bmmb";
		System.out.print(essai);
		System.out.println(compteur);
	}

}
