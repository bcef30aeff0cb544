/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.cyvaria.ziyue.recharge.api;

class RechargeApiStub {
}
