/*
 * Stand-in for Firebase Authentication (Google's cloud service, not rebuilt here): AuthResult,
 * the outcome of a successful sign-in.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
