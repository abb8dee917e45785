package bankapp.atmgui;

import bankapp.bank.AccountType;
import bankapp.bank.Bank;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ATM {
	
	protected enum TransactionType {OPEN_ACCOUNT, GET_BALANCE, DEPOSIT, WITHDRAW, CLOSE_ACCOUNT};
	
	/**
	 * Shared by every ATM in the JVM: counts open dialogs, so the process exits only when the last
	 * one is closed.
	 */
	private static int count = 0;
	private Bank bank;
	
	protected TransactionType transaction;
	protected AccountType type;
	protected int nr;
	protected String pin;
	protected double amount;
	protected String message;
	
	protected int scaleFactor;
	
	/**
	 * Creates a new ATM for the given bank with default scaling factor
	 * EFFECTS: this.bank = bank'
	 * @param bank the bank for which the ATM is defined
	 */
	public ATM(Bank bank) {
		// Integer division of screen dpi by 48: 96 dpi gives 2, 144 dpi gives 3, and below 48 dpi
		// gives 0.
		this(bank, Toolkit.getDefaultToolkit().getScreenResolution()/48);
	}
	
	/**
	 * Creates a new ATM for the given bank with  the given scaling factor
	 * EFFECTS: this.bank = bank'; this.scaleFactor = scaleFactor'
	 * @param bank the bank for which the ATM is defined
	 * @param scaleFactor the scaling factor to be used to visualize the ATM
	 */
	public ATM(Bank bank, int scaleFactor) {
		this.bank = bank;
		this.scaleFactor = scaleFactor;
	}
	
	public void run() {
		ATMDialog dialog = new ATMDialog(this);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				ATM.count--;
				if(ATM.count<=0) System.exit(0);
			}
		});
		dialog.setVisible(true);
		ATM.count++;
	}
	
	protected void execute() {
		try {
		// A null transaction makes this switch throw NullPointerException, which lands in the
		// RuntimeException branch.
		switch(transaction) {
		case OPEN_ACCOUNT:
			nr = bank.openAccount(type, pin, 0.0);
			message = "Account opened: Nr="+nr;
			break;
		case GET_BALANCE:
			double balance = bank.getBalance(nr, pin); 
			// %+.2f always prints a sign, so 12.5 becomes +12.50.
			message = String.format("Balance: %+.2f%n", balance);
			break;
		case DEPOSIT:
			bank.deposit(nr, amount);
			message = "Amount deposited";
			break;
		case WITHDRAW:
			bank.withdraw(nr, pin, amount);
			message = "Amount withdrawn";
			break;
		case CLOSE_ACCOUNT:
			bank.closeAccount(nr, pin);
			message = "Account closed";
			break;
		}
		}catch(RuntimeException e) {
			// Must stay before the Exception catch, its supertype; swapping them does not compile.
			message = "Unexpected system error";
		}catch(Exception e) {
			message = "Error: "+e.getMessage();
		}
	}

}
