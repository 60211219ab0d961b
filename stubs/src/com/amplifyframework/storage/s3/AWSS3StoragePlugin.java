// Stand-in for AWS Amplify's S3 storage plugin (aws-storage-s3, not served; see
// com.amplifyframework.core.Amplify): only handed to Amplify.addPlugin.
package com.amplifyframework.storage.s3;

public class AWSS3StoragePlugin {
}
