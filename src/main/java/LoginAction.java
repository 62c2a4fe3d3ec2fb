/*
 * Listener for the Connexion button: it shows a blue wait message on the shared label, then queues
 * LoginTask with invokeLater, so the credential check runs after this event has returned.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class LoginAction implements ActionListener {
	private final JFrame frame;
	final AmadeusSimulationV5dzdClosure outer;

	LoginAction(AmadeusSimulationV5dzdClosure o, JFrame frame) {
		this.outer = o;
		this.frame=frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AmadeusSimulationV5dzd.ltexte.setForeground(Color.BLUE);
		AmadeusSimulationV5dzd.ltexte.setText("Veuillez Patienter Connexion au Serveur de Reservation ..");
		EventQueue.invokeLater(new LoginTask(this, frame));
	}
}
