// Stand-in for AWS Amplify's Cognito auth plugin (aws-auth-cognito, not served; see
// com.amplifyframework.core.Amplify): only handed to Amplify.addPlugin.
package com.amplifyframework.auth.cognito;

public class AWSCognitoAuthPlugin {
}
