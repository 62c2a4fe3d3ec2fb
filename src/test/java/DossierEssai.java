import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

// Dossier c:/csv des essais, sous le dossier de travail des tests, rempli depuis csv/ (sans p1.csv)
class DossierEssai {

	static final Path CSV = Paths.get("c:/csv");

	static void preparer() throws IOException {
		Files.createDirectories(CSV);
		// basedir must be set as a system property; pnr.csv and session.csv are overwritten on
		// each call, and p1.csv is never touched.
		Path source = Paths.get(System.getProperty("basedir"), "csv");
		for (String nom : new String[] { "pnr.csv", "session.csv" }) {
			Files.copy(source.resolve(nom), CSV.resolve(nom), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
