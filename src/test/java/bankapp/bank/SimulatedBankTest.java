/*
 * Checks SimulatedBank's rules in a single sequence on one bank: account numbering, each error
 * message, balance arithmetic, and the fact that closed numbers are not reused.
 */
package bankapp.bank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class SimulatedBankTest {

    private final SimulatedBank bank = new SimulatedBank();

    private void assertFails(String message, Executable call) {
        assertEquals(message, assertThrows(BankException.class, call).getMessage());
    }

    @Test
    void rules() throws Exception {
        assertEquals(1, bank.openAccount(AccountType.PERSONAL, "1234", 50.0));
        assertEquals(2, bank.openAccount(AccountType.SAVINGS, "5678", 0.0));
        // Only accounts 1 and 2 exist at this point.
        assertFails("No such account", () -> bank.deposit(3, 10.0));
        assertFails("Access denied", () -> bank.getBalance(1, "5678"));
        assertFails("Access denied", () -> bank.withdraw(1, "5678", 10.0));
        assertFails("Invalid amount", () -> bank.deposit(1, 0.0));
        // One cent more than the balance of 50.
        assertFails("Insufficient funds", () -> bank.withdraw(1, "1234", 50.01));
        bank.deposit(1, 25.0);
        // 50 + 25 = 75, so withdrawing 75 leaves exactly zero.
        bank.withdraw(1, "1234", 75.0);
        assertEquals(0.0, bank.getBalance(1, "1234"));
        bank.closeAccount(2, "5678");
        assertFails("No such account", () -> bank.getBalance(2, "5678"));
        // Gets 3, not 2, even though account 2 was closed.
        assertEquals(3, bank.openAccount(AccountType.PERSONAL, "1234", 0.0));
    }
}
