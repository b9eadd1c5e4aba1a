/*
 * Declares the native entry points for a JWT engine implemented in native code. Native objects are
 * referenced by long pointer values. Instance calls pass both that pointer and the Java Jwt object
 * that wraps it.
 */
package com.ixrerex.jwt.swig;

import ixrerex.bam.Jwt;

public class jwtEngineJNI {
  public final static native long JWSAlgorithm_NONE_get();
  public final static native long JWSAlgorithm_HS256_get();
  public final static native long JWSAlgorithm_RS256_get();
  public final static native long JWSAlgorithm_PS256_get();
  public final static native long new_JWT();
  public final static native void delete_JWT(long jarg1);
  /**
   * Key and token bytes cross as Java byte arrays. Parsing can raise a Java exception from native
   * code.
   */
  public final static native void JWT_setPublicKey(long jarg1, Jwt jarg1_, byte[] jarg2);
  public final static native void JWT_setAlgorithm(long jarg1, Jwt jarg1_, long jarg2);
  public final static native int JWT_getPayload(long jarg1, Jwt jarg1_, byte[] jarg2);
  public final static native void JWT_parse(long jarg1, Jwt jarg1_, byte[] jarg2)throws Exception;
  public final static native void delete_JWSAlgorithm(long jarg1);
  /**
   * Binds a Java Jwt object to a native pointer, with flags for memory ownership and weak global
   * referencing.
   */
  public final static native void JWT_director_connect(Jwt obj, long cptr, boolean mem_own, boolean weak_global);
}
