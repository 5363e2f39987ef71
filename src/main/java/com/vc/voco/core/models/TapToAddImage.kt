/*
 * Class with no members, so equality between instances is identity only.
 */
package com.vc.voco.core.models

class TapToAddImage
