/*
 * Declares bank operations keyed by an account number that openAccount returns; every call except
 * deposit also takes the owner's id.
 */
package bankapp.bank;

/**
 * Simulated bank operations.
 */
public interface Bank {
    int openAccount(AccountType type, String ownerId, double initialDeposit);
    double getBalance(int accountNo, String ownerId) throws BankException;
    void deposit(int accountNo, double amount) throws BankException;
    void withdraw(int accountNo, String ownerId, double amount) throws BankException;
    void closeAccount(int accountNo, String ownerId) throws BankException;
}
