/*
 * Runs the real entry point and checks that a showing ATMDialog appears, then closes it without
 * ending the test run.
 */
package bankapp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bankapp.atmgui.ATMDialog;

import java.awt.Window;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MainTest {

	@Test
	void mainShowsOneATMWindow() {
		// Returns without waiting, so the window search below relies on the dialog already
		// showing.
		Main.main(new String[0]);
		Window dialog = Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof ATMDialog && w.isShowing())
				.findFirst().orElse(null);
		assertTrue(dialog != null, "no ATM window showing");
		dialog.dispose(); //dispose does not go through windowClosing, so nothing exits
	}

}
