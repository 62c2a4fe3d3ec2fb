/*
 * Performs the login on the event thread. It reads the shared fields, rejects an empty user name
 * or password, then queries the inscrits table over MySQL for the matching user and password. For
 * each matching row, an expired end date appends a random starred value to p1.csv through the
 * window's closure. A row whose session flag is not 1 gets the flag set, the login frame disposed
 * and the simulation window created. With no row, d1 stays 0 and an invalid-credentials message is
 * shown.
 */
import java.awt.Color;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;

class LoginTask implements Runnable {
	private final JFrame frame;
	final LoginAction outer;

	LoginTask(LoginAction o, JFrame frame) {
		this.outer = o;
		this.frame=frame;
	}

	@Override
	public void run() {
		AmadeusSimulationV5dzd.ap = new String(AmadeusSimulationV5dzd.tpass.getPassword());
		AmadeusSimulationV5dzd.tutilisateur = AmadeusSimulationV5dzd.tuser.getText();
		AmadeusSimulationV5dzd.modeconnection = AmadeusSimulationV5dzd.listemode.getSelectedItem().toString();
		if (AmadeusSimulationV5dzd.modeconnection.trim() == "Selectionner" || AmadeusSimulationV5dzd.ap.trim().equals("")
				|| AmadeusSimulationV5dzd.tutilisateur.trim().equals("")) {
			AmadeusSimulationV5dzd.ltexte.setForeground(Color.RED);
			AmadeusSimulationV5dzd.ltexte.setText("Introduisez votre user/password et le Duty Code");
		} else {
			Connexion(AmadeusSimulationV5dzd.tuser.getText(), AmadeusSimulationV5dzd.ap);
		}
	}

	private void Connexion(String tuser1, String ap1) {
		try {
			PreparedStatement stmt;
			String query;
			ResultSet rs;
			System.out.println("kkkkkkkkk");
			Class.forName("com.mysql.jdbc.Driver");
			System.out.println("Driver com.mysql.jdbc.Driver charg\ufffd");
			try {

				System.out.println("connexion");

				// A connection failure shows the internet message and returns before any query
				// runs.
				AmadeusSimulationV5dzd.conn = DriverManager.getConnection("jdbc:mysql://db.example:3306/stagiaire",
						"DB_USER", "DB_PASSWORD");
			} catch (Exception execonnect) {
				AmadeusSimulationV5dzd.ltexte.setForeground(Color.red);
				System.out.println("pas de connexion");
				AmadeusSimulationV5dzd.ltexte.setText("Verifier Votre Connexion Internet ...");
				return;
			}

			// User and password are bound as parameters rather than joined into the SQL text.
			query = "select * from inscrits where utilisateur=?" + " and mpass=?";
			stmt = AmadeusSimulationV5dzd.conn.prepareStatement(query);
			stmt.setString(1, tuser1);
			stmt.setString(2, ap1);
			 rs = stmt.executeQuery();

			 int d1=0;

			SimpleDateFormat dateformat = new SimpleDateFormat("YYY-MM-dd");

			Date datejour = new Date();

			// datejour1 carries the current instant, so compareTo > 0 means the present moment
			// lies after DATEFIN.
			java.sql.Date datejour1 = new java.sql.Date(datejour.getTime());

			System.out.println("----" + datejour);

			while (rs.next()) {

				AmadeusSimulationV5dzd.datefin = rs.getDate("DATEFIN");

				 // d1 keeps the MAT of the last matching row; a row whose MAT is 0 is still
				 // reported as invalid below.
				 d1=rs.getInt("MAT");
				// Reset for each row, so only this row's expiry blocks the launch below.
				AmadeusSimulationV5dzd.ctrldate = 0;

				// subscription expired: invalidate the local activation file
				if (datejour1.compareTo(AmadeusSimulationV5dzd.datefin) > 0) {

					// Gives 0 to 999; for example, 0.4567 * 1000 = 456.7, which becomes "456*".
					double dnewval1 = Math.random() * 1000;

					int newval = (int) dnewval1;

					String newval1 = newval + "*";

					outer.outer.Exportenewval(newval1);

					AmadeusSimulationV5dzd.ltexte.setForeground(Color.red);

					AmadeusSimulationV5dzd.ltexte.setText("Periode d'utilisation terminee, contacter Exemplar Software");

					try {

						Runtime rt = Runtime.getRuntime();

					} catch (Exception ea1) {

						System.out.println("pas de process");

					}

					AmadeusSimulationV5dzd.ctrldate = 1;

				}
				// Setting the flag to 1 makes any later login with this account take the else
				// branch.
				if (rs.getInt("NOMBRESESSION") != 1 && AmadeusSimulationV5dzd.ctrldate != 1) {

					PreparedStatement ps = null;

					query = "update inscrits set nombresession=1 where utilisateur=?"
							+ " and mpass=?";

					ps = AmadeusSimulationV5dzd.conn.prepareStatement(query);
					ps.setString(1, tuser1);
					ps.setString(2, ap1);

					ps.executeUpdate();
					ps.close();

					// The login frame is disposed before the simulation window is created.
					frame.dispose();

					System.out.println("lance Amadeus");
					new AmadeusSimulationV5dzd();

				} else {

					AmadeusSimulationV5dzd.ltexte.setText("Session deja ouverte ou date de validite expire");

				}

			}

			rs.close();

			stmt.close();

			if (d1==0) {

				AmadeusSimulationV5dzd.ltexte.setForeground(Color.red);
				AmadeusSimulationV5dzd.ltexte.setText("Utilisateur ou mot de passe invalide");

			}

		} catch (Exception e) {

			AmadeusSimulationV5dzd.ltexte.setText("verifier votre connexion Internet, votre user et mot de passe.");
			e.getMessage();

		}

	}
}
