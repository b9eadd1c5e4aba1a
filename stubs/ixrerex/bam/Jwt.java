// Stand-in for the card-scan SDK's token proxy class (the SDK is not served); jwtEngineJNI names
// it in its native signatures.
package ixrerex.bam;

public class Jwt {
}
