/*
 * Loads local CSV state, checks activation and builds the login window. run first blanks the three
 * 1000-slot shared arrays. It then reads pnr.csv into numbered blocks, and reads p1.csv for the
 * activation value, exiting unless that value is "winner". Next it reads session.csv for the last
 * session counter, increments it and passes it to Exporteval. Finally it shows the frame and wires
 * the login, clear and duty-code listeners. Exportenewval appends to p1.csv, the same file the
 * activation check reads on the next start.
 */
import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

class AmadeusSimulationV5dzdClosure implements Runnable {

	@Override
	public void run() {
		try {
			Runtime rt = Runtime.getRuntime();
		} catch (Exception e) {

		}
		// Every slot gets "" so the contains call in the loop after parsing never meets a null,
		// and each slot holds either "" or data from this run.
		for (int j = 0; j < 1000; j++) {

			AmadeusSimulationV5dzd.textenm[j] = "";
			AmadeusSimulationV5dzd.textenmexporte[j] = "";
			AmadeusSimulationV5dzd.tjq[j] = "";
		}

		String recup = "";
		try {
			AmadeusSimulationV5dzd.cheminfichier = "c:/csv/pnr.csv";
			BufferedReader br = new BufferedReader(new FileReader(AmadeusSimulationV5dzd.cheminfichier));
			System.out.println("passage2");
			String ligne = null;

			int k = 0;
			try {
				// Each non-empty semicolon field is appended to recup on its own line, so one
				// block can span several file lines until a line adds a "*".
				while ((ligne = br.readLine()) != null) {

					String[] textenm1 = ligne.split(";");
					for (String val : textenm1) {

						if (!val.equals("")) {
							recup = recup + val + "\n";
						}

					}

					// Controle si le fichier contient une nouvelle session
					if (recup.indexOf("*") != -1) {
						// Trimming puts the block number at the start. For example
						// "012ABC\nXYZ*\n" becomes "012ABC\nXYZ*", so nrt is 12 and snumrt is
						// "012AB".
						recup = recup.trim();
						// A block whose first three characters are not a number from 0 to 999, or
						// that is shorter than five characters, throws here and is silently
						// dropped.
						try {

							int nrt = Integer.parseInt(recup.substring(0, 3));
							// remettre a zero pnr
							AmadeusSimulationV5dzd.textenmexporte[nrt] = "";

							AmadeusSimulationV5dzd.resultat = "";

							AmadeusSimulationV5dzd.textenmexporte[nrt] = recup;
							// resultat is taken from the shared index i, not nrt, so it holds
							// whatever block currently sits at slot i.
							AmadeusSimulationV5dzd.resultat = AmadeusSimulationV5dzd.textenmexporte[AmadeusSimulationV5dzd.i];
							AmadeusSimulationV5dzd.snumrt = recup.substring(0, 5);
							AmadeusSimulationV5dzd.textenm[nrt] = recup.replace("*", "");
							// tjq stores blocks in file order; k only advances when every earlier
							// step of this block succeeded.
							AmadeusSimulationV5dzd.tjq[k] = recup.replace("*", "");

							k++;

						} catch (Exception esystem) {

						}
						// Reset happens whether or not the block was stored, so a bad block never
						// leaks into the next one.
						recup = "";

					}

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Slot 0 is skipped; every other slot still holding a "*" has its star-free copy
			// rebuilt in textenm.
			for (int j = 1; j < 1000; j++) {

				if (AmadeusSimulationV5dzd.textenmexporte[j].contains("*")) {

					AmadeusSimulationV5dzd.textenm[j] = AmadeusSimulationV5dzd.textenmexporte[j].replace("*", "");

				}

			}

			String recup1 = "";
			try {
				AmadeusSimulationV5dzd.cheminfichier = "c:/csv/windows16/p1.csv";
				br = new BufferedReader(new FileReader(AmadeusSimulationV5dzd.cheminfichier));
				System.out.println("passage3");
				String lignep1 = null;

				int l = 1;

				try {
					// Only the last non-empty field of each line survives in recup1, and
					// valsession ends as the last starred value in the file. For example,
					// "winner*" gives "winner".
					while ((lignep1 = br.readLine()) != null) {

						String[] dan1 = lignep1.split(";");
						for (String val : dan1) {

							// The != test compares references; the length check is what actually
							// skips empty fields.
							if (val != "" && val.length() != 0) {
								recup1 = val;
							}

						}

						// Controle si le fichier contient une nouvelle session
						if (recup1.indexOf("*") != -1) {

							recup1 = recup1.replace("*", "");

							AmadeusSimulationV5dzd.valsession = recup1;

							recup1 = "";

						}

						l++;

					}

				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}

			System.out.println("passage3");

			// Activation gate: an ERROR_MESSAGE dialog (type 0) is shown, then the JVM exits. If
			// valsession is null, equals throws and the outer catch ends run without a window.
			if (!AmadeusSimulationV5dzd.valsession.equals("winner")) {
				System.out.println("passage5");
				try {
					Runtime rt = Runtime.getRuntime();
				} catch (Exception eprossus) {

				}

				new JOptionPane();
				JOptionPane.showMessageDialog(null,
						"Periode d'activation terminee, contacter Ecole Exemplar Ville 0500000000 / Mr Karim Exemple",
						"Sotie de Amadeus Simulation", 0);
				System.exit(0);

			}
			// A null layout means every component below is placed by its absolute bounds.
			JFrame frmConnexion = new JFrame();
			frmConnexion.setTitle("Connexion");
			frmConnexion.setBounds(10, 10, 1250, 700);
			frmConnexion.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frmConnexion.getContentPane().setLayout(null);
			frmConnexion.setLocationRelativeTo(null);
			frmConnexion.getContentPane().setBackground(Color.WHITE);

			// *****panel image***********
			JLabel limage = new JLabel();
			// The image fills the left 600 pixels; the form panel starts at x 700.
			limage.setBounds(0, 0, 600, 700);
			ImageIcon am2 = new ImageIcon("c:/csv/am2.png");
			limage.setIcon(am2);
			frmConnexion.add(limage);

			JLabel lblNewLabel = new JLabel("Simulation Selling Platform Connect");
			lblNewLabel.setForeground(Color.BLUE);
			lblNewLabel.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
			lblNewLabel.setBounds(18, 6, 427, 31);

			int largeur = frmConnexion.getSize().width;
			int hauteur = frmConnexion.getSize().height;

			JLabel lblNewLabel_1 = new JLabel("Simadeus");
			lblNewLabel_1.setForeground(Color.BLUE);
			lblNewLabel_1.setFont(new Font("Lucida Grande", Font.BOLD, 25));
			lblNewLabel_1.setBounds(566, 9, 127, 25);

			frmConnexion.setLocationRelativeTo(null);
			JPanel panel = new JPanel();
			panel.setBounds(700, 0, 1250, 700);
			frmConnexion.getContentPane().add(panel);
			panel.setLayout(null);
			panel.setBackground(Color.WHITE);

			panel.add(lblNewLabel);

			JLabel lblNewLabel_2 = new JLabel("Connexion ");
			lblNewLabel_2.setForeground(Color.BLACK);

			lblNewLabel_2.setFont(new Font("Lucida Grande", Font.PLAIN, 25));
			lblNewLabel_2.setBounds(10, 100, 200, 50);
			panel.add(lblNewLabel_2);

			JComboBox comboBox = new JComboBox();

			comboBox.setBackground(new Color(250, 250, 210));
			comboBox.setBounds(10, 120, 164, 27);
			comboBox.addItem("      ");
			comboBox.addItem("English ");
			comboBox.addItem("Francais ");
			comboBox.addItem("Deutsch ");

			AmadeusSimulationV5dzd.ltexte = new JLabel("Entrez vos informations pour vous connecter");
			AmadeusSimulationV5dzd.ltexte.setFont(new Font("Lucida Fax", Font.PLAIN, 15));
			AmadeusSimulationV5dzd.ltexte.setBounds(10, 140, 448, 16);
			panel.add(AmadeusSimulationV5dzd.ltexte);

			JLabel lblNewLabel_4 = new JLabel("Nom d'utilisateur:");
			lblNewLabel_4.setBounds(10, 160, 115, 16);
			panel.add(lblNewLabel_4);

			JLabel lblNewLabel_5 = new JLabel("Code de Fonction ");
			lblNewLabel_5.setBounds(180, 160, 160, 16);
			panel.add(lblNewLabel_5);

			JLabel lblNewLabel_6 = new JLabel("(Duty Code)");
			lblNewLabel_6.setBounds(180, 172, 160, 16);
			panel.add(lblNewLabel_6);

			AmadeusSimulationV5dzd.tuser = new JTextField();
			AmadeusSimulationV5dzd.tuser.setBounds(10, 190, 156, 26);
			panel.add(AmadeusSimulationV5dzd.tuser);
			AmadeusSimulationV5dzd.tuser.setColumns(20);

			JLabel lblOfficeid = new JLabel("OfficeID:");
			lblOfficeid.setBounds(10, 230, 115, 16);
			panel.add(lblOfficeid);

			// The office field is disabled and not editable, so it only displays the fixed value.
			JTextField toffice = new JTextField();
			toffice.setEnabled(false);
			toffice.setEditable(false);
			toffice.setText("ORN1A0986");
			toffice.setColumns(20);
			toffice.setBackground(Color.WHITE);
			toffice.setBounds(10, 250, 156, 26);
			panel.add(toffice);

			JLabel lblMotDePasse = new JLabel("Mot de passe:");
			lblMotDePasse.setBounds(10, 280, 115, 16);
			panel.add(lblMotDePasse);

			AmadeusSimulationV5dzd.tpass = new JPasswordField();
			AmadeusSimulationV5dzd.tpass.setBounds(10, 300, 156, 26);
			panel.add(AmadeusSimulationV5dzd.tpass);

			JButton bconnect = new JButton("Connexion");
			bconnect.setForeground(Color.white);

			int compt = 0;

			// Recuperer le numero de session en cour

			recup1 = "";
			// session.csv is read the same way as p1.csv, but the last starred value is parsed as
			// an int. A non-numeric value escapes to the catch below and leaves valsession1
			// unchanged.
			try {
				AmadeusSimulationV5dzd.cheminfichier = "c:/csv/session.csv";
				br = new BufferedReader(new FileReader(AmadeusSimulationV5dzd.cheminfichier));
				System.out.println("passage6");
				ligne = null;

				int l = 1;

				try {
					while ((ligne = br.readLine()) != null) {

						String[] dan1 = ligne.split(";");
						for (String val : dan1) {

							if (val != "" && val.length() != 0) {
								recup1 = val;
							}

						}

						// Controle si le fichier contient une nouvelle session
						if (recup1.indexOf("*") != -1) {

							recup1 = recup1.replace("*", "");

							AmadeusSimulationV5dzd.valsession1 = Integer.parseInt(recup1);

							recup1 = "";

						}

						l++;
						compt = l;

					}

				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}

			// For example, a last entry "41*" gives 42, which is passed on as "42*\n".
			AmadeusSimulationV5dzd.valsession1 = AmadeusSimulationV5dzd.valsession1 + 1;

			String Valsession = AmadeusSimulationV5dzd.valsession1 + "*" + "\n";

			AmadeusSimulationV5dzd.Exporteval(Valsession);

			// The frame is made visible here, before the buttons and the duty-code list below are
			// added to the panel.
			frmConnexion.setVisible(true);

			// connexion au compte

			bconnect.addActionListener(new LoginAction(this, frmConnexion));

			bconnect.setBackground(Color.BLUE);
			bconnect.setBounds(10, 350, 130, 29);
			panel.add(bconnect);

			JButton beffac = new JButton("Effacer");
			// Empties the shared user-name and password fields.
			beffac.addActionListener(new ClearAction(this));

			beffac.setBackground(Color.BLUE);
			beffac.setForeground(Color.WHITE);
			beffac.setBounds(150, 350, 117, 29);
			panel.add(beffac);

			JButton btnNewButton = new JButton("===");
			// The "===" button only opens the duty-code list's popup.
			btnNewButton.addActionListener(new ModeAction(this));
			btnNewButton.setBounds(405, 95, 34, 21);
			panel.add(btnNewButton);

			// LoginTask reads the selected item of this shared combo box as the connection mode.
			AmadeusSimulationV5dzd.listemode = new JComboBox();
			AmadeusSimulationV5dzd.listemode.setBackground(Color.WHITE);
			AmadeusSimulationV5dzd.listemode.setFont(new Font("Lucida Grande", Font.PLAIN, 11));
			AmadeusSimulationV5dzd.listemode
					.setModel(new DefaultComboBoxModel(new String[] { "Selectionner", "AS", "CE", "GS", "PD", "PR", "RC", "SU", "TR" }));
			AmadeusSimulationV5dzd.listemode.setBounds(170, 190, 156, 25);
			panel.add(AmadeusSimulationV5dzd.listemode);

			JLabel lwinner = new JLabel(
					"Version de Simulation des commandes Amadeus-GDS Reservation, Propriete de Exemplar Ville.");
			lwinner.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
			lwinner.setForeground(Color.BLUE);
			lwinner.setBounds(0, 600, 700, 16);
			panel.add(lwinner);

			JLabel lwinner1 = new JLabel("Developpeur: Karim EXEMPLE");
			lwinner1.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
			lwinner1.setForeground(Color.BLUE);
			lwinner1.setBounds(0, 620, 700, 16);
			panel.add(lwinner1);
		} catch (Exception ecommande1) {

			// Any exception during setup is printed and run returns, leaving whatever was built so
			// far.
			ecommande1.printStackTrace();

		}

	}

	/**
	 * Appends the text with no newline. WRITE and APPEND without CREATE make Files.write fail when
	 * p1.csv is missing; that IOException is only printed. Once a value like "537*" is appended,
	 * run no longer finds "winner" as the last starred value.
	 */
	public void Exportenewval(String newval1) {

		String csvFile = "c:/csv/windows16/p1.csv";
		// Joining an empty first element with the rest resolves to c:/csv/windows16/p1.csv.
		Path path = Paths.get("", "c:/csv/windows16", "p1.csv");
		try {
			Files.write(path, (newval1).getBytes(), StandardOpenOption.WRITE, StandardOpenOption.APPEND);
		} catch (IOException ea) {
			ea.printStackTrace();
		}
	}
}
