/*
 * Condition met when the account repository reports that the user is not signed in, in which case
 * PostcardEvent 9 is its event.
 */
package com.jalmevel.android.ui.postcard.add_message.next_handler;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.postcard.PostcardEvent;

public class UserIsSignedInCondition implements NextHandlerCondition {

    private AccountRepository accountRepository;

    public UserIsSignedInCondition(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Override
    public boolean isConditionMet() {
        // Evaluated at each call, not at construction.
        return !accountRepository.isUserSignedIn();
    }

    @Override
    public PostcardEvent getEvent() {
        return new PostcardEvent(9);
    }
}
