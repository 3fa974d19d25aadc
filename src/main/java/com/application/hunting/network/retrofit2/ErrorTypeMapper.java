/*
 * Maps an arbitrary error object to an EHAPIErrorType; each subclass decides the mapping.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;

public abstract class ErrorTypeMapper {
   public abstract EHAPIErrorType mapError(Object error);
}
