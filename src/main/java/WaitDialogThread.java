/*
 * A thread that shows a modal information dialog with an empty option list; run blocks in
 * showOptionDialog until the dialog is closed.
 */
import javax.swing.JOptionPane;

final class WaitDialogThread extends Thread {
	final AmadeusSimulationV5dzd outer;

	WaitDialogThread(AmadeusSimulationV5dzd v5dzd) {
		this.outer = v5dzd;
	}

	@Override
	public void run() {
		JOptionPane.showOptionDialog(null, "Affichage en cours ........", "Affichage En cours .............",
				JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, new Object[] {}, null);

	}

}
