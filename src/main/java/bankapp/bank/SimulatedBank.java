/*
 * Keeps accounts in memory in a map keyed by account number, with numbers issued from a counter
 * that only grows. Deposit looks up the account by number alone, while balance, withdraw and close
 * also require the matching owner id. Deposit and withdraw accept only positive amounts, and
 * withdraw refuses any amount above the balance.
 */
package bankapp.bank;

import java.util.HashMap;
import java.util.Map;

/**
 * Simulated bank keeping its accounts in memory, shared by all ATMs on it.
 */
public class SimulatedBank implements Bank {

    private static class Account {
        private final AccountType type;
        private final String ownerId;
        private double balance;

        private Account(AccountType type, String ownerId, double balance) {
            this.type = type;
            this.ownerId = ownerId;
            this.balance = balance;
        }
    }

    private final Map<Integer, Account> accounts = new HashMap<>();
    /**
     * Numbers start at 1 and are never reused: after opening 1 and 2 and closing 2, the next
     * account gets 3.
     */
    private int lastAccountNo = 0;

    /**
     * The initial deposit skips checkAmount, so an account can be opened with a balance of zero.
     */
    public int openAccount(AccountType type, String ownerId, double initialDeposit) {
        accounts.put(++lastAccountNo, new Account(type, ownerId, initialDeposit));
        return lastAccountNo;
    }

    public double getBalance(int accountNo, String ownerId) throws BankException {
        return account(accountNo, ownerId).balance;
    }

    public void deposit(int accountNo, double amount) throws BankException {
        Account account = account(accountNo);
        // The lookup runs before the amount check, so an unknown account reports "No such account"
        // even when the amount is also invalid.
        checkAmount(amount);
        account.balance += amount;
    }

    public void withdraw(int accountNo, String ownerId, double amount) throws BankException {
        Account account = account(accountNo, ownerId);
        checkAmount(amount);
        // An amount equal to the balance passes and leaves exactly zero.
        if (amount > account.balance) throw new BankException("Insufficient funds");
        account.balance -= amount;
    }

    public void closeAccount(int accountNo, String ownerId) throws BankException {
        // Called only for its checks, so a wrong number or owner throws before anything is
        // removed.
        account(accountNo, ownerId);
        accounts.remove(accountNo);
    }

    private Account account(int accountNo) throws BankException {
        Account account = accounts.get(accountNo);
        if (account == null) throw new BankException("No such account");
        return account;
    }

    private Account account(int accountNo, String ownerId) throws BankException {
        Account account = account(accountNo);
        if (!account.ownerId.equals(ownerId)) throw new BankException("Access denied");
        return account;
    }

    private static void checkAmount(double amount) throws BankException {
        // Written as a negation so that NaN, which fails every comparison, is rejected too.
        if (!(amount > 0)) throw new BankException("Invalid amount");
    }
}
