import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AmadeusSimulationV5dzd {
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
	static String texteapres = "\n **** TRN ***\n>";
	static int ndossier;
	static int nombrenm = 0;
	static int nombrepassager = 0;
	static int nombresegment = 0;
	static int compteurpassager = 0;
	static int dragfxq = 0;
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
	public static int[] snum = new int[1000];
	static int trouver = 0;

	static JButton btnrech;
	static DecimalFormat df;
	static JLabel ltexte;
	static JPasswordField tpass;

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

	class SortieInactiviteThread extends Thread {
		private boolean actif = true; // Indique si le thread est actif

		public SortieInactiviteThread() {
		}

		@Override
		public void run() {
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
		EventQueue.invokeLater(new AmadeusSimulationV5dzdClosure());
	}

	// Ajoute les données de session à la fin du fichier CSV
	protected static void Exporteval(String valsession2) {
		String csvFile = "c:/csv/session.csv";
		Path path = Paths.get("", "c:/csv", "session.csv");
		try {
			Files.write(path, valsession2.getBytes(),
					StandardOpenOption.WRITE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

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

}
