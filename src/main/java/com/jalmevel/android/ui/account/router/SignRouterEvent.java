package com.jalmevel.android.ui.account.router;

/**
 * A step of the sign in / sign up flow posted on {@link SignBus}. The id is one of the SignBus
 * codes; the name and email are set for the name/email step (NAME_EMAIL_NEXT).
 */
public class SignRouterEvent {

    private final int id;
    private final String firstName;
    private final String lastName;
    private final String email;

    public SignRouterEvent(int id) {
        this(id, null, null, null);
    }

    private SignRouterEvent(int id, String firstName, String lastName, String email) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private int id;
        private String firstName;
        private String lastName;
        private String email;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public SignRouterEvent build() {
            return new SignRouterEvent(id, firstName, lastName, email);
        }
    }
}
