import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

// Lance par ConnexionTest dans une JVM a part (Logout appelle System.exit) : ouvre la fenetre de commande
// du stagiaire args[0] / args[1], clique Logout et repond Oui
class DeconnexionEssai {

	public static void main(String[] args) throws Exception {
		AmadeusSimulationV5dzd.tutilisateur = args[0];
		AmadeusSimulationV5dzd.ap = args[1];
		AmadeusSimulationV5dzd.tuser = new JTextField(args[0]);
		// invokeAndWait makes sure frame exists before the Logout click is queued.
		SwingUtilities.invokeAndWait(() -> new AmadeusSimulationV5dzd());
		SwingUtilities.invokeLater(() -> FenetreCommandeTest
				.bouton(AmadeusSimulationV5dzd.frame.getContentPane(), "User: " + args[0] + " /   Logout").doClick());
		// The loop only ends when Logout exits the JVM; every 200 ms it answers Yes on any showing
		// dialog, taking its first component as the JOptionPane.
		while (true) {
			Thread.sleep(200);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).setValue(JOptionPane.YES_OPTION);
				}
			}
		}
	}
}
