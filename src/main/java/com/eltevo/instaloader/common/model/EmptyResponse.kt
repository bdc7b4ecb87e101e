/*
 * A class with no members, carried optionally as ApiResponse.Error's body.
 */
package com.eltevo.instaloader.common.model

class EmptyResponse
