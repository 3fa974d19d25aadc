/*
 * Maps every error, whatever its type or value and including null, to GENERIC_ERROR.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIErrorType;

public final class GenericErrorTypeMapper extends ErrorTypeMapper {
   @Override
   public final EHAPIErrorType mapError(Object error) {
      return EHAPIErrorType.GENERIC_ERROR;
   }
}
