/*
 * Listener for the "===" button: it opens the shared duty-code list's popup; outer is stored but
 * unused.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeAction implements ActionListener {
	final AmadeusSimulationV5dzdClosure outer;

	ModeAction(AmadeusSimulationV5dzdClosure o) {
		this.outer = o;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		AmadeusSimulationV5dzd.listemode.setPopupVisible(true);
	}

}
