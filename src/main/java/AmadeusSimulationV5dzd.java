/*
 * Builds a fixed-layout Swing window with a black console area and a search bar that looks up
 * booking records, held as plain strings in the static array textenm, by record number or by name,
 * and shows each result followed by a prompt. Nearly all state lives in static fields shared by
 * the listeners: a search sets resultat, datetk, compteur, trouver and the passenger and segment
 * fields that later actions read, and two reset buttons clear them again. The constructor reads
 * tuser, so tuser must be set before it runs; it builds every panel and listener and ends by
 * calling initialize, which makes the frame visible. A logout button sets a session counter to
 * zero in a database over JDBC before exiting, and Exporteval appends session text to a CSV file.
 */
import java.awt.Color;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.filechooser.FileSystemView;

/**
 * Every field except the three ligneNcorresp strings is static, so all instances and listeners
 * share one set of booking, pricing and display state.
 */
public class AmadeusSimulationV5dzd {
	/**
	 * Single shared window. The constructor fills it and initialize shows it. Its close box is set
	 * to do nothing, so the shown code exits only through the logout button.
	 */
	static JFrame frame = new JFrame();
	static JScrollPane scrollPane;
	static double tax1 = 0, tax2 = 0, tax3 = 0, tax4 = 0, tax5 = 0;
	static double ntst = 0;
	static double vtotal;
	static double taxearembourse = 0;
	static JFrame fen;
	static int valsession1;
	static int ch3;
	static int ch4;
	static int trdc = 0;
	static int newposligne;
	static int numpassager;
	static File writer;
	static JComboBox listemode;
	static String cheminfichier;
	static String commande = "";
	static String com;
	static String com1 = "";
	static String textefxp;
	static String rt;
	static String snumrt = "0";
	static String nmrf = "\ufffd";
	static String numlignefa;
	static String volretour;
	static int dp1 = 0;
	static int x = 0;
	static int dragnm = 0;
	static int dragan = 0;
	static int ctrlttkexch = 0;
	static int[] ligness = new int[10];
	static int[] lignenm = new int[10];
	static double[] txe = new double[10];
	static String tst = " --- TST --- ";
	static String ancommande = "";
	static double[] prixhtcmul = new double[10];
	static double[] tvacmul = new double[10];
	static String[] eticket = new String[20];
	static String[] itineraire = new String[20];
	static int ctrlfxp = 0;
	static int ctrlfxpp = 0;
	static int vtrdc = 0;
	static String suitefxp = "";
	static String textefxpfin = "";
	static String pieddepage = "";
	static double[] prixttcmul = new double[9];
	static String[] statwd = new String[10];
	static int numtst = 1;
	static int numtkt = 523446778;
	static int i = 0;
	static int jour;
	static int xi = 0;
	static int nombrerf = 0;
	static int poscurseur = 0;
	static int split = 0;
	static int snumrtassocie;
	static int ctrlfxl = 0;
	static int dragtrfu = 0;
	static int ctrlty = 0;
	static boolean bconnect;
	static String fxcommande = "";
	static Date annee;
	/**
	 * The constructor replaces this label with a new one. Listeners read the static field when
	 * they run, so they update the label that is actually on screen.
	 */
	static JLabel luser = new JLabel();
	static double newtax;
	static double totaltaxev;
	static double tarifsegmentutilise = 0;
	static double newtariffxo, newtariffxq;
	static double sttc = 0, sht = 0, staxe = 0;
	static String newclasse;
	static String snumrt1;
	static String numrt;
	static String ancresultat = "";
	static String textexi = "";
	static String dateaallercomplete = "";
	static String textefxo = "";
	static String textefxb;
	static String itresultat = "";
	static String farebasis = "";
	static String officeId = "ORN1A0986";
	/**
	 * Booking record texts indexed by record number. The numeric search reads the slot given by
	 * the first three typed digits, and the name search scans only slots 1 to 998.
	 */
	static public String[] textenm = new String[10000];
	static public String[] danpays = new String[1001];
	static public String[] danpaysansesp = new String[1001];
	static public String[] dancompagnie = new String[1100];
	static public String[] dancompagnieesp = new String[1100];
	static public String[] dan = new String[1100];
	static public String[] filiation = new String[10];
	static public String[] textenmexporte = new String[10000];
	static String textess = "";
	static String dateacr = "";
	static String date, es = "";
	static String dateretour;
	static String compagnie = "AH";
	static String nouveldate = null;
	static String nm;
	static String texte1;
	static String tutlisateur;
	static String taxe;
	static String vd = null;
	static String nvol1, nvol2;
	static String status = "HN";
	static String npass = "1";
	static int nlignes1;
	static String va = null;
	static String classe;
	static String texteaimprime;
	static String refund = "FARE STR COULD APPLY";
	static String nhp = " **** NHP *** ";
	static String suitevol;
	/**
	 * Console area that every search and reset listener writes to, usually ending its output with
	 * texteapres.
	 */
	static JTextArea res = new JTextArea();
	static Date datejour1;
	static int height;
	static int width;
	static int cascorresp = 0;
	static int acr = 0;
	static int ctrlfxb = 0;
	static int compteur = 0;
	static int nombress = 0;
	static int xe = 0;
	static int twdctrl;
	static int ctrldate;
	static int ctrlfo = 0;
	static public String nomprenom = "";
	static public String pe, texte, chainedate;
	static public String statustw = "O";
	static public String modeconnection;
	static public String textefxpdebut;
	static public String textefxx;
	static double tarifsegnonutil = 0;
	static double residual, taxbalance, newtarif, oldtarif, prixfxpht,
			penalty = 0, prixht, tva, prixfxbht,
			prixhtrzz, prixttcfxp, prixhtrcd, tvarcd, prixttc = 0,
			prixfxbttc, prixrzzttc, prixrcdttc,
			totaltaxe;
	static String fepax = "";
	static String fvpax = "";
	static String coderecherchert;
	/**
	 * Appended after each displayed result to close the output with a new prompt line.
	 */
	static String texteapres = "\n **** TRN ***\n>";
	static int ndossier;
	static int nombrenm = 0;
	static int nombrepassager = 0;
	static int nombresegment = 0;
	static int compteurpassager = 0;
	static int dragfxq = 0;
	/**
	 * The name parsers fill this from index 1, so at most nine names fit.
	 */
	static String[] passager = new String[10];
	static String tutilisateur;
	static String ap, valsession, vdretour = "", varetour = "",
			nvolretour = "", heuredepartretour = "", heurearriveretour = "",
			parentsplit;
	static String datealler, nvolaller, vdaller, vaaller,
			heuredepartaller, heurearrivealler;
	static String textefxpaller, textefxpretour = "", textefxpallertw = "",
			textefxpretourtw = "";
	public static String datetk;
	/**
	 * Text of the record currently shown. Every successful search sets it and both reset buttons
	 * clear it.
	 */
	public static String resultat = "";
	public static String rtresultat;
	public static String commande1;
	public static String nligness = "S2", texteclone = "";
	public static String lignecorresp = "";
	static int compteurpassager1 = 0;
	static int indice;
	static int fxpval = 0;
	static int sb = 0;
	static int ctrlexch = 0;
	public static JTextField rtrech1;
	public static JTextField tuser;
	public static JTextField textField_1;
	public String ligne1corresp = "";
	public String ligne2corresp = "";
	public String ligne3corresp = "";
	public static int[] vol = new int[10];
	/**
	 * Maps a position in the last name-search list to its slot in textenm, so a one-character
	 * entry can pick a listed record.
	 */
	public static int[] snum = new int[1000];
	/**
	 * Set to 1 once a search has found a record. While it is 1, a one-character search entry is
	 * read as a list choice rather than as a name.
	 */
	static int trouver = 0;

	static JButton btnrech;
	static DecimalFormat df;
	static JLabel ltexte;
	static JPasswordField tpass;

	/**
	 * Opened only by the logout handler.
	 */
	static Connection conn;
	static int er = 0;
	static int premiercaract;
	static int ctrlfxq = 0;
	static int dragtrf = 0;
	static String iata = "4567945";
	static String textefxoplus = "";
	static String fxq = "";
	static String fxo = "";
	static boolean testcorresp = false;
	static JComboBox listert;
	static java.sql.Date datefin;
	static JPanel panel_2;
	static String[] tx = new String[999];
	static String[] tjq = new String[1000];
	static double p100taxe = 29.610000000000003;
	static double itrf;

	static String textetrfucp1 = "";
	static String textetrfucp = "0";

	/**
	 * Inner background loop that sleeps in ten-second steps until arreterThread clears actif.
	 */
	class SortieInactiviteThread extends Thread {
		private boolean actif = true; // Indique si le thread est actif

		public SortieInactiviteThread() {
		}

		@Override
		public void run() {
			// The flag is checked only between sleeps, so after arreterThread is called the loop
			// can still take up to ten seconds to end.
			while (actif) {
				try {
					Thread.sleep(10000); // Attendre 10 secondes
				} catch (InterruptedException e) {
				}
			}
		}

		public void detecterActivite() {
		}

		// Méthode pour arrêter le thread
		public void arreterThread() {
			actif = false;
		}
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Runs a new AmadeusSimulationV5dzdClosure on the Swing event thread; invokeLater requires
		// it to be a Runnable.
		EventQueue.invokeLater(new AmadeusSimulationV5dzdClosure());
	}

	// Ajoute les données de session à la fin du fichier CSV
	protected static void Exporteval(String valsession2) {
		String csvFile = "c:/csv/session.csv";
		// The empty first element drops out, so the path resolves to session.csv inside c:/csv.
		Path path = Paths.get("", "c:/csv", "session.csv");
		try {
			// CREATE with APPEND adds the bytes, in the platform default charset, to the end of
			// the file and creates the file on first use. The directory must already exist, or the
			// IOException is printed and the data is lost.
			Files.write(path, valsession2.getBytes(),
					StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	/**
	 * Shows a 500 by 500 frame whose only control is a button. The method returns at once with
	 * bconnect false; the flag turns true only later, on the event thread, when the button is
	 * pressed.
	 */
	protected static void Bconnect() {

		bconnect = false;
		fen = new JFrame("Connexion");
		fen.setSize(500, 500);
		JButton bcon = new JButton("Connexion");
		fen.getContentPane().add(bcon);
		fen.setVisible(true);
		bcon.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				bconnect = true;
			}
		});

	}

	/**
	 * Starts the inactivity thread and zeroes the price slots. It then builds three stacked panels
	 * (user and menu bar, reset buttons, search bar), the label and the console, and calls
	 * initialize last so the frame appears only once everything is added.
	 */
	public AmadeusSimulationV5dzd ( ) {
		System.out.println("entree Amadeus");
		SortieInactiviteThread thread = new SortieInactiviteThread();
        thread.start();

        // prixttcmul has nine slots; index 0 is left at its default of zero.
        for (int j = 1; j <= 8; j++ ) {
      	  prixttcmul[j]= 0.00;
		}





		panel_2 = new JPanel();
		// With a null layout, each child's setBounds alone decides its position and size.
		panel_2.setLayout(null);
		panel_2.setBounds(17, 68, 1001, 39);


		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.getContentPane().add(panel_2);

		btnrech = new JButton("Chercher ");
		btnrech.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {


				dragnm = 1;
				try {
				// The first three characters must parse as an integer; for example "012" gives
				// slot 12. Shorter or non-numeric input throws, and the catch block below runs a
				// name search with the same text instead.
				int dossierrecherche = Integer.parseInt(rtrech1.getText().substring(0, 3));
				if (textenm[dossierrecherche] == "") {
				res.setText("\n Dossier Introuvable" + texteapres);
				} else {

			      resultat = textenm[dossierrecherche];
			      // The passenger text runs from just after the first "1." to before the first
			      // apostrophe. It is followed by datealler, vaaller and snumrt as left by earlier
			      // searches. A record lacking either marker throws here and falls into the catch
			      // block.
			      String np = resultat.substring(resultat.indexOf("1.") + 2, resultat.indexOf("'"))+" "+ datealler+" "+vaaller+" "+snumrt;
			      luser.setText("COMMAND PAGE 1 "+np);

			      res.setText(">RT" + dossierrecherche);
					AfficheResultat1(resultat);

					// datetk takes the five characters that start seven past ". TK". If the marker
					// is at index 100, that is characters 107 to 111. If it is absent, indexOf
					// gives -1 and characters 6 to 10 are taken instead.
					datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
					compteur = nbOccurences(".", resultat);
					i = dossierrecherche;
					trouver = 1;

				}
				} catch (Exception e1) {

					// Reached when the text does not start with three digits, which includes every
					// entry shorter than three characters.
					String dossierrecherche = rtrech1.getText();

					dragnm = 1;

					// A single character typed after an earlier successful search is treated as a
					// list choice (the else branch). Any other entry is a name search.
					if (trouver != 1 || dossierrecherche.length() != 1) {
					int j = 1;
					String[] rtnom = new String[1000];

					if (!dossierrecherche.contains("/")) {
						// A slash is appended when missing, so "AB" is matched as "AB/" against
						// each record, ignoring case.
						dossierrecherche = dossierrecherche + "/";
					}
					res.setText(">RT/" + dossierrecherche + "\n");
					// Each hit is listed with its 1-based position and its name followed by its
					// first six characters. snum records which textenm slot that position came
					// from.
					for (int k = 1; k < 999; k++) {
						if (textenm[k].toUpperCase().indexOf(dossierrecherche.toUpperCase())!= -1) {
							String texteresultat = textenm[k];
							String fsnum = texteresultat.substring(0, 6);

							rtnom[j] = Retrouvernomprenom(texteresultat).toString() +"  " +fsnum;
							snum[j] = k;

							res.append("\n " + j + " " + rtnom[j]);
							j++;
							trouver = 1;
						}
					}
					if (j == 1 ) {
						res.setText(">RT/" + dossierrecherche + "\n    Dossier Introuvable "+ texteapres);
						return;}
					res.append(texteapres);
					// The record shown before this search is kept in ancresultat and rtresultat
					// before resultat changes below.
					ancresultat = resultat;
					rtresultat = resultat;

					// j equal to 2 means exactly one hit, which replaces the list with the full
					// record. With more hits, only the list stays on screen.
					if (j == 2 ) {
						AfficheResultat2(textenm[snum[j - 1]], dossierrecherche);

					}
					// Whatever the count, the last hit becomes the current record. For example,
					// with three hits j ends at 4 and snum[3] is taken.
					resultat = textenm[snum[j - 1]];
					itresultat = resultat;
					datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
					Retrouvernomprenom(resultat);
					compteur = nbOccurences(".", resultat);
					trouver = 1;

				} else {

					res.setText("RT" + dossierrecherche);
					commande = "RT" + dossierrecherche;
					// The digit after "RT" is the list position, so typing 3 selects
					// textenm[snum[3]]. A non-digit throws out of the handler.
					int j = Integer.parseInt(commande.substring(2, 3));
					resultat = textenm[snum[j]];
					Retrouvernomprenom(resultat);
					itresultat = resultat;
					AfficheResultat2(resultat, dossierrecherche);

				datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
			 	compteur = nbOccurences(".", resultat);
					i = snum[j];
				}
				}
			}

			// Copies the whole text of the given area to the system clipboard; failures are only
			// printed.
			private void copier(JTextArea txt) {
		        try {

		            String str =txt.getText();
		            Toolkit toolkit = Toolkit.getDefaultToolkit();
		            Clipboard clipboard = toolkit.getSystemClipboard();
		            StringSelection strSel = new StringSelection(str);
		            clipboard.setContents(strSel, null);
		        } catch (Exception err) {
		            err.printStackTrace();
		        }
		    }

			// Replaces the area's text with the clipboard string. If reading the clipboard fails,
			// an error dialog appears and the area is cleared, because text is still empty.
			private void coller(JTextArea txt) {
		        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		        String text = "";

		        try {
		            text = (String) clipboard.getData(DataFlavor.stringFlavor);
		        } catch (Exception e) {
		            JOptionPane.showMessageDialog(null, e);
		        }
		        txt.setText(text);
		    }

			// Drops everything up to and including the first ")". With no ")", indexOf gives -1
			// and the whole text is kept.
			private void AfficheResultat2(String texte, String dossierrecherche) {

				int posparenthese = texte.indexOf(")");
				String texteresultat = texte.substring(posparenthese+1, texte.length());
				res.setText(">RT/" + dossierrecherche + "\n"+ texteresultat + texteapres);

			};

			// Same cut as AfficheResultat2, but the result is appended below the current output
			// instead of replacing it.
			public void AfficheResultat1(String texte) {
				int posparenthese = texte.indexOf(")");
				String texteresultat = texte.substring(posparenthese+1, texte.length());
				res.append("\n" +texteresultat + texteapres);

			};

			// Walks each apostrophe to take the passenger name between the preceding dot and that
			// apostrophe. It then parses the outbound segment, and a return segment if present,
			// from fixed column offsets in the rest of the text.
			private void RecupLignePassager(String texte) {
				String texterecup = texte;
				int j = 1;
				compteurpassager = 0;
				while (texte.contains("'")) {
					compteurpassager++;
					int posnomprenom = texte.indexOf("'");
					// lastIndexOf, searching back from the apostrophe, finds the nearest dot
					// before it, so "1.AB/CD'" yields "AB/CD".
					passager[j] = texte.substring(texte.lastIndexOf(".",posnomprenom)+1, posnomprenom);
					texte = texte.substring(posnomprenom + 1, texte.length());
					System.out.println("nomprenom" + passager[j]);
					j++;
				}
				String format = "yy";
				SimpleDateFormat formater1 = new SimpleDateFormat(format);
				annee = new Date( );

				// After the loop, texte holds only what follows the last apostrophe. The segment
				// line runs from two past its first dot up to the first "E0".
				int posligness = texte.indexOf(".")+2;
				int poslignefin = texte.indexOf("E0");

				String ligness = texte.substring(posligness, poslignefin);
				// Columns are fixed: 0-5 into nvolaller, 8-9 into classe, 10-14 into datealler,
				// 18-21 into vdaller, 24-26 into vaaller, 40-44 and 47-51 into the two hour
				// fields. A shorter line throws StringIndexOutOfBoundsException.
				nvolaller = ligness.substring(0, 6);
				classe = ligness.substring(8,10);
				datealler= ligness.substring(10,15);
				// The two-digit current year from the "yy" pattern is appended to the
				// five-character date.
				dateaallercomplete =ligness.substring(10,15)+formater1.format(annee);

				vdaller = ligness.substring(18,22);
				vaaller = ligness.substring(24,27);
				heuredepartaller = ligness.substring(40,45);
				heurearrivealler= ligness.substring(47, 52);

				// When a record was found, the sixth character of the untouched record text
				// becomes statustw. dragtrf equal to 1 then overrides it with "R".
				if (trouver == 1) statustw = texterecup.substring(5, 6);
				String farebasis = "";

				if (dragtrf == 1) statustw = "R";

				// The local farebasis is picked at random between two values with even odds. It
				// shadows the static field, which stays unchanged.
				if (Math.random() > 0.5) {
					farebasis = "YDZRTT";
				} else{farebasis = "KZZRT";}

				textefxpaller = "   " + nvolaller +"        " + classe+"     " + datealler+"         " + heuredepartaller+"    " + farebasis+"                                          "+"1P"+"\n";
				textefxpallertw = nvolaller +"        " + classe+"     " + datealler+"         " + heuredepartaller+"    OK  " + farebasis+"      "+statustw+"           1P"+"\n";
				System.out.println("textefxpallertw :" + textefxpallertw);

				// Any "HK" in the segment line gives status "OK", otherwise "HN". A return segment
				// sets it again, so the last segment decides.
				if (ligness.contains("HK")) {
					status = "OK";
				} else {
				status = "HN";
				}
				System.out.println("ligne "+ligness +"     "+ nvolaller+"  " + classe+"  " + datealler+"  " + vdaller+"  " + vaaller);

				// Skips past "E0" and the three characters after it, then looks in the rest for a
				// second segment.
				texte = texte.substring(poslignefin + 5, texte.length());

				if (texte.contains("E0")) {

					posligness = texte.indexOf(".")+2;
					poslignefin = texte.indexOf("E0");
					ligness = texte.substring(posligness, poslignefin);
					nvolretour = ligness.substring(0, 6);
					classe = ligness.substring(8,10);
					dateretour= ligness.substring(10,15);
					vdretour = ligness.substring(18,22);
					varetour = ligness.substring(24,27);
					heuredepartretour = ligness.substring(40,45);
					heurearriveretour= ligness.substring(47, 52);

					if (ligness.contains("HK")) {
						status = "OK";
					} else {
					status = "HN";
					}

					textefxpretour = vdaller +"     " + nvolretour+"        " + classe+"     " + dateretour+"         " + heuredepartretour+"    " + farebasis+"                                          "+"1P"+"\n";
					textefxpretourtw = " .2 " + vdaller +"     " + nvolretour+"      " + classe+"     " + dateretour+"         " + heuredepartretour+"   OK  " + farebasis+"      "+statustw+"            "+"1P"+"\n";

				}
			};
		});

		btnrech.setForeground(Color.BLACK);
		btnrech.setFont(new Font("Lucida Grande", Font.ITALIC, 10));
		btnrech.setBounds(293, 4, 106, 29);
		panel_2.add(btnrech);

		rtrech1 = new JTextField();
		// This hint text is cleared on the first mouse press in the field.
		rtrech1.setText("Chercher un dossier de reservation par nom ou par dossier");
		rtrech1.addMouseListener(new MouseAdapter() {

			public void mousePressed(MouseEvent e) {
				rtrech1.setText("");
			}
		});
		// Same lookup as the search button, fired by Enter. It differs in three ways: it strips
		// spaces, cuts the display at "#", and also parses passengers and segments through
		// RecupLignePassager.
		rtrech1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				dragnm = 1;
				try {
				int dossierrecherche = Integer.parseInt(rtrech1.getText().substring(0, 3));
				System.out.println("dossier " + dossierrecherche);

				if (textenm[dossierrecherche] == "") {
				res.setText(" Dossier Introuvable" + texteapres);

				} else {

					resultat = textenm[dossierrecherche];
					res.setText(">RT" + dossierrecherche);
					AfficheResultat1(resultat);
					String np = resultat.substring(resultat.indexOf("1.") + 2, resultat.indexOf("'"))+" "+ datealler+" "+vaaller+" "+snumrt;
					luser.setText("COMMAND PAGE 1 "+np);

					datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
					trouver = 1;
					itresultat = resultat;
				 	compteur = nbOccurences(".", resultat);

				}
				} catch (Exception e1 ) {

					String dossierrecherche = rtrech1.getText();

					// All spaces are removed before matching.
					dossierrecherche=dossierrecherche.replace(" ", "");
					dragnm = 1;

					if (trouver != 1 || dossierrecherche.length() != 1) {
					int j = 1;
					String[] rtnom = new String[1000];
					res.setText(">RT/" + dossierrecherche);

					if (!dossierrecherche.contains("/")) {
						dossierrecherche = dossierrecherche + "/";
					}
							//Traitement de la recherche par nom
							for (int k = 1; k < 999; k++) {

								// A slash is also appended to each record text, so a query ending
								// in its added slash can still match a name at the very end of a
								// record.
								String textctrl = textenm[k].toUpperCase()+"/";
								if (textctrl.contains(dossierrecherche.toUpperCase())) {
								String texteresultat = textenm[k];
								String fsnum = texteresultat.substring(0, 6);
								rtnom[j] = Retrouvernomprenom(texteresultat).toString()+"  " +fsnum ;
								snum[j] = k;

								res.append("\n " + j + " " + rtnom[j]);
								j++;

								trouver = 1;
							} }

							 if (j == 1 ) {
							 res.setText(">RT/" + dossierrecherche + "\n    Dossier Introuvable "+ texteapres);
							return;}

							// Exactly one hit is shown in full below the query line. With several
							// hits j is lowered by one; for three hits j goes from 4 to 3, and the
							// current record becomes snum[2], the second hit.
							if (j == 2 ) {
								res.setText(">RT/" + dossierrecherche + "\n" );
								AfficheResultat1(textenm[snum[j - 1]]);
								trouver = 1;

							}else {
								j=j-1;
								}
							resultat = textenm[snum[j - 1]];
							ancresultat = resultat;
							rtresultat = resultat;
							itresultat = resultat;
							itresultat = resultat;

							// Refreshes datealler and vaaller, which the label text just below
							// uses.
							RecupLignePassager(resultat);
							// If no segment was parsed, datealler can still be null, so it and
							// vaaller are blanked to keep "null" out of the label.
							if (datealler == null) { datealler ="";
							vaaller = "";}
							String np = resultat.substring(resultat.indexOf("1.") + 2, resultat.indexOf("'"))+" "+ datealler+" "+vaaller+" "+snumrt;
							luser.setText("COMMAND PAGE 1 "+np);
							datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
							Retrouvernomprenom(resultat);

							res.append(texteapres);
							compteur = nbOccurences(".", resultat);
							trouver = 1;
							// A record containing " FV PAX" sets ctrlfxp to 1.
							if (resultat.contains(" FV PAX")) {
								ctrlfxp = 1;
							}
						} else {
							res.setText(">RT" + dossierrecherche +"\n");
							commande = "RT" + dossierrecherche;
							// Single-character list choice. The record is shown in full, without
							// the "#" cut.
							int j = Integer.parseInt(commande.substring(2, 3));

							res.setText(commande + "\n");

							res.append("\n" +textenm[snum[j]]+texteapres);
							resultat = textenm[snum[j]];
							Retrouvernomprenom(resultat);
							datetk = resultat.substring(resultat.indexOf(". TK") +7,  resultat.indexOf(". TK") +12);
						 	compteur = nbOccurences(".", resultat);
							i = snum[j];
						}
					}
			}

			// Keeps only the text after the first "#", or the whole text when there is none, and
			// appends it.
			private void AfficheResultat1(String texte) {
				int posparenthese = texte.indexOf("#");
				String texteresultat = texte.substring(posparenthese+1, texte.length());
				res.append("\n" +texteresultat + texteapres);
			};

			private void RecupLignePassager(String texte) {
				// Checks the static resultat rather than the texte argument; in this handler both
				// hold the same record when it is called.
				if (resultat.contains("E0/")) {
				String texterecup = texte;
				int j = 1;
				compteurpassager = 0;
				while (texte.contains("'")) {
					compteurpassager++;
					int posnomprenom = texte.indexOf("'");
					passager[j] = texte.substring(texte.lastIndexOf(".",posnomprenom)+1, posnomprenom);
					texte = texte.substring(posnomprenom + 1, texte.length());
					System.out.println("nomprenom" + passager[j]);
					j++;
				}
				String format = "yy";
				SimpleDateFormat formater1 = new SimpleDateFormat(format);
				annee = new Date( );
				System.out.println("texte11 "+texte);
				int posligness = texte.indexOf(".")+2;
				int poslignefin = texte.indexOf("E0");

				String ligness = texte.substring(posligness, poslignefin);
				nvolaller = ligness.substring(0, 6);
				// Unlike the search button's copy, this one also stores the first two characters
				// of the flight field in compagnie.
				compagnie = nvolaller.substring(0, 2);
				classe = ligness.substring(8,10);
				datealler= ligness.substring(10,15);
				dateaallercomplete =ligness.substring(10,15)+formater1.format(annee);

				vdaller = ligness.substring(18,22);
				vaaller = ligness.substring(24,27);
				heuredepartaller = ligness.substring(40,45);
				heurearrivealler= ligness.substring(47, 52);
				// Here statustw comes from the seventh character (index 6) of the record text, and
				// dragtrf is not consulted.
				if (trouver == 1) statustw = texterecup.substring(6, 7);
				String farebasis = "";
				if (Math.random() > 0.5) {
					farebasis = "YDZRTT";
				} else{farebasis = "KZZRT";}

				textefxpaller = "   " + nvolaller +"        " + classe+"     " + datealler+"         " + heuredepartaller+"    " + farebasis+"                                          "+"1P"+"\n";
				textefxpallertw = nvolaller +"        " + classe+"     " + datealler+"         " + heuredepartaller+"    OK  " + farebasis+"      "+statustw+"           1P"+"\n";
				System.out.println("textefxpallertw :" + textefxpallertw);

				if (ligness.contains("HK")) {
					status = "OK";
				} else {
				status = "HN";
				}
				System.out.println("ligne "+ligness +"     "+ nvolaller+"  " + classe+"  " + datealler+"  " + vdaller+"  " + vaaller);

				texte = texte.substring(poslignefin + 5, texte.length());

				if (texte.contains("E0")) {

					posligness = texte.indexOf(".")+2;
					poslignefin = texte.indexOf("E0");
					ligness = texte.substring(posligness, poslignefin);
					nvolretour = ligness.substring(0, 6);
					classe = ligness.substring(8,10);
					dateretour= ligness.substring(10,15);
					vdretour = ligness.substring(18,22);
					varetour = ligness.substring(24,27);
					heuredepartretour = ligness.substring(40,45);
					heurearriveretour= ligness.substring(47, 52);

					if (ligness.contains("HK")) {
						status = "OK";
					} else {
					status = "HN";
					}

					textefxpretour = vdaller +"     " + nvolretour+"        " + classe+"     " + dateretour+"         " + heuredepartretour+"    " + farebasis+"                                          "+"1P"+"\n";
					textefxpretourtw = " .2 " + vdaller +"     " + nvolretour+"      " + classe+"     " + dateretour+"         " + heuredepartretour+"   OK  " + farebasis+"      "+statustw+"            "+"1P"+"\n";

				}
					}
			};
		});
		rtrech1.setForeground(UIManager.getColor("Button.disabledText"));
		rtrech1.setFont(new Font("Lucida Grande", Font.ITALIC, 10));
		rtrech1.setColumns(10);
		rtrech1.setBounds(6, 5, 293, 26);
		panel_2.add(rtrech1);

		listert = new JComboBox<>();
		listert.setBounds(816, 4, 155, 27);
		panel_2.add(listert);

		JPanel panel_1 = new JPanel();
		panel_1.setBounds(17, 35, 1001, 32);
		frame.getContentPane().add(panel_1);
		panel_1.setLayout(null);

		JButton button_1 = new JButton("Nouveau dossier de reservation");
		button_1.setForeground(Color.BLUE);
		button_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Starts a new empty record by clearing the current result and the search,
				// passenger and pricing counters. The previous text is kept in ancresultat first.
				trouver = 0;

				res.setForeground(Color.green);
				luser.setText("COMMAND PAGE 1");
				ancresultat = resultat;
				resultat =  "";
				res.setText("\n IGNORE(E)" +texteapres);
				xi	= 0;
				nm = "";
				texteclone = "";
				 nombrerf = 0;
				split = 0;
				 dp1 = 0;
				 compteur = 0;
				 commande = "";
				dragnm = 0;
				nombrenm = 0;
				compteurpassager = 0;
				texteaimprime = "";
				nombress = 0;
				dateretour = null;
				compteur = 0;
				nmrf = "\ufffd";
				xi = 0;
				xe = 0;
				fxpval = 0;
				fepax = "";
				fvpax = "";
				dragan = 0;
				ctrlfxq = 0;
				penalty = 0.00;
				datetk = "";
				statustw = "O";
				trouver = 0;
				sb = 0;
				twdctrl = 0;
				dragtrf = 0;
			}

		});
		button_1.setFont(new Font("Lucida Grande", Font.PLAIN, 10));
		button_1.setBounds(67, 6, 197, 29);
		panel_1.add(button_1);

		JButton button_2 = new JButton("Nouveau Profil de Voyageur");
		button_2.setForeground(Color.BLUE);
		button_2.setFont(new Font("Lucida Grande", Font.PLAIN, 10));
		button_2.setBounds(457, 6, 197, 29);
		panel_1.add(button_2);

		JButton button_3 = new JButton("Nouvelle page de commande");
		button_3.setForeground(Color.BLUE);
		button_3.setFont(new Font("Lucida Grande", Font.PLAIN, 10));
		button_3.setBounds(262, 6, 197, 29);
		panel_1.add(button_3);
		button_3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same reset as the new-record button, except that twdctrl and dragtrf are kept
				// and the label text is left alone. The console shows only a prompt.
				trouver = 0;

				res.setForeground(Color.GREEN);
				ancresultat = resultat;
				resultat =  "";
				res.setText(">");
				xi	= 0;
				nm = "";
				texteclone = "";
				 nombrerf = 0;
				split = 0;
				 dp1 = 0;
				 compteur = 0;
				 commande = "";
				dragnm = 0;
				nombrenm = 0;
				compteurpassager = 0;
				texteaimprime = "";
				nombress = 0;
				dateretour = null;
				compteur = 0;
				nmrf = "\ufffd";
				xi = 0;
				xe = 0;
				fxpval = 0;
				fepax = "";
				fvpax = "";
				dragan = 0;
				ctrlfxq = 0;
				penalty = 0.00;
				datetk = "";
				statustw = "O";
				trouver = 0;
				sb = 0;
			}

		});

		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setBackground(UIManager.getColor("Button.light"));
		panel.setBounds(17, 6, 1001, 32);
		frame.getContentPane().add(panel);

		// tuser is read while building this label, so it must already be assigned before the
		// constructor runs.
		JButton button = new JButton("User: "+tuser.getText()+" /   Logout");
		button.setForeground(Color.WHITE);
		button.setBackground(Color.BLUE);
		button.setBounds(800, 0,  200, 29);
		panel.add(button);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
		new JOptionPane();

		// On Yes, the user's session count is set to zero in the database and the program exits.
		// On No, nothing happens.
		int option = JOptionPane.showConfirmDialog(null, "Voulez-vous quittez l'application ?", "Sotie de Amadeus Simulation",
		JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// si l'option est OUI (YES_OPTION)
       if(option == JOptionPane.YES_OPTION ){
       //On ferme la fenetre et on arrete le logiciel si on clic sur le bouton YES
       try {
   			// Chargement du driver com.mysql.
   			Class.forName("com.mysql.jdbc.Driver");
   			System.out.println("Driver com.mysql.jdbc.Driver charg\ufffd");
   		// Connexion a la base de donnees
   			try {
   				// A failed connection only shows a message in ltexte. Driver-loading failures are
   				// swallowed silently, and the update below can then fail and is printed.
   				conn = DriverManager.getConnection ("jdbc:mysql://db.example:3306/stagiaire","DB_USER", "DB_PASSWORD");
   		} catch (Exception execonnect) {
   			ltexte.setForeground(Color.red);
   			ltexte.setText("Verifier Votre Connexion Internet ...");
   		}
   		} catch (Exception e1) {
   		}

         PreparedStatement ps = null;
		 // tutilisateur and ap are bound, in that order, as the two parameters of the prepared
		 // statement.
		 String query1 ="update inscrits set nombresession=0 where utilisateur=? and mpass=?";

		 try {
			 ps = conn.prepareStatement(query1);
			 ps.setString(1, tutilisateur);
			 ps.setString(2, ap);
			 ps.executeUpdate();
			 conn.close();
		 } catch (Exception e1) {
			 e1.printStackTrace();
		 }
                       // Runs whether or not the database steps succeeded.
                       System.exit(0);

           }
		}
		});

		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(Color.BLUE);
		menuBar.setForeground(Color.WHITE);
		menuBar.setBounds(60, 3, 278, 26);
		panel.add(menuBar);


		JButton mnFichier = new JButton("Fichier");
		mnFichier.setBackground(Color.BLUE);
		mnFichier.setForeground(Color.white);
		menuBar.add(mnFichier);
		mnFichier.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				try {
					// The file chooser opens in the platform file-system view.
					JFileChooser ch = new JFileChooser (FileSystemView.getFileSystemView());
					ch.showOpenDialog(null);
				}catch (Exception e ) {

				}
				}
				});

		JMenu mnAllaerA = new JMenu("Aller a");
		mnAllaerA.setForeground(Color.white);
		menuBar.add(mnAllaerA);

		JMenu mnNewMenu_1 = new JMenu("Options");
		mnNewMenu_1.setForeground(Color.WHITE);
		menuBar.add(mnNewMenu_1);

		// Tache de fond lancee pendant l'ouverture du fichier d'aide
		class Thread1 extends Thread {
			public void run() {
			}
		}

		JButton mnNewMenu_2 = new JButton("Aides");
		mnNewMenu_2.setForeground(Color.white);
		mnNewMenu_2.setBackground(Color.BLUE);
		menuBar.add(mnNewMenu_2);
		mnNewMenu_2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				try {
					Thread1 th = new Thread1();
					th.start();
					// Opens the help PDF with the desktop's default viewer. A missing file or an
					// unsupported desktop shows the exception in a dialog.
					Desktop.getDesktop().open(new File("c:/csv/AidesAmadeusGenerale.pdf"));
					th.interrupt();

				}catch (Exception e ) {
					JOptionPane.showMessageDialog(null, e);

				}
				}
				});


		frame.getContentPane().add(panel_1);


		frame.getContentPane().add(panel_2);
		// The scroll pane wraps the shared res area. Its bounds place it below the label.
		scrollPane = new JScrollPane(res);
		scrollPane.setBorder(null);
		scrollPane.setViewportBorder(null);
		scrollPane.setBounds(17, 141, 1001, 543);

		// Replaces the label created with the field, so only this instance sits on the frame.
		luser = new JLabel("COMMAND PAGE 1");
		luser.setForeground(Color.BLUE);
		luser.setBounds(10, 80, 500, 90);
		frame.getContentPane().add(luser);

		frame.getContentPane().add(scrollPane);

		res.setWrapStyleWord(true);
		res.setForeground(Color.GREEN);
		res.setBackground(Color.BLACK);

		res.setDragEnabled(true);
		res.setColumns(150);
		res.setRows(300);
		res.setFont(new Font("Lucida Grande", Font.BOLD, 14));
		res.setText(">");
		// Places the caret after the initial prompt.
		res.setCaretPosition(res.getText().length());

		res.addCaretListener(new CaretListener() {
		    public void caretUpdate(CaretEvent ce) {
		        // if there is a selection, keep the selected text
		    	String texteacopie ="";
		        // Dot and mark differ only while text is selected, and only then is the selection
		        // read.
		        int dot = ce.getDot();
		        int mark = ce.getMark();
		        if (dot != mark) {

		          texteacopie = res.getSelectedText();
		        }
		    }
		});

		initialize();
	}

	// Mise en place et affichage de la fenetre de commande
	private void initialize() {
		// The null layout set here still suits the panels added earlier, since each has explicit
		// bounds. Showing the frame last makes it appear fully built.
		frame.setTitle("Amadeus Simulation");
		frame.setBounds(10, 10, 1050, 730);
		frame.getContentPane().setLayout(null);
		frame.setVisible(true);
	}

	/**
	 * Counts non-overlapping matches by cutting the text after each hit. For example, "." in "1.A
	 * 2.B" gives 2, "aa" in "aaa" gives 1, and an empty needle gives 0 instead of looping forever.
	 */
	protected int nbOccurences(String chaine, String Text) {
        int nbOccurences = 0, position = 0;
        while (Text.contains(chaine) && !chaine.equals("")) {
            position = Text.indexOf(chaine);
            Text = Text.substring(position + chaine.length(), Text.length());
            nbOccurences++;
        }
        return nbOccurences;
    }
	/**
	 * Collects names numbered "1.", "2." and so on, each running from two past its marker up to
	 * and including the next apostrophe. Each name is stored in passager[j] and the last is
	 * returned; for "1.AB' 2.CD'" it returns "CD'" and leaves compteurpassager at 2.
	 */
	protected String Retrouvernomprenom(String texteresultat) {

		int j = 1;
		String compteurnom = j+".";

		try {
		while (texteresultat.contains("'")) {
			//Traitement Nom Prenom

		int posnom = texteresultat.indexOf(compteurnom);

		int poscontrole = texteresultat.indexOf("'", posnom)+1;
		nomprenom = texteresultat.substring(posnom + 2, poscontrole);

		passager[j] = nomprenom;
		compteurpassager = j;
		// Removing each name also removes its apostrophe, which lets the loop end. Any exception
		// in the loop is caught and printed, and the method then returns nomprenom as it stands,
		// which may come from an earlier call; this also happens when the text has no apostrophe.
		texteresultat = texteresultat.replace(nomprenom, "");
		j++;
		compteurnom = j +".";	}
		} catch (Exception ee) {System.out.println("erreurrecup nom prenom");};

		return nomprenom;
	}


}
