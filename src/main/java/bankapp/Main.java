package bankapp;

import bankapp.atmgui.ATM;
import bankapp.bank.SimulatedBank;

/**
 * Starts one ATM on a new simulated bank.
 */
public class Main {

	public static void main(String[] args) {
		// Each run starts an empty in-memory bank with no accounts.
		new ATM(new SimulatedBank()).run();
	}

}
