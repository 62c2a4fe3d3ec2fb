/*
 * Listener for the Effacer button: it blanks the shared user-name and password fields; the stored
 * outer reference is not used.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearAction implements ActionListener {
	final AmadeusSimulationV5dzdClosure outer;

	ClearAction(AmadeusSimulationV5dzdClosure o) {
		this.outer = o;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AmadeusSimulationV5dzd.tuser.setText("");
		AmadeusSimulationV5dzd.tpass.setText("");

	}

}
