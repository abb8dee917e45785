/*
 * Checked exception declared by every Bank operation except openAccount, carrying only a message.
 */
package bankapp.bank;

public class BankException extends Exception {
    public BankException(String message) { super(message); }
}
