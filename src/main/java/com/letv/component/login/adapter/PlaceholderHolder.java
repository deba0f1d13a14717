/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.letv.component.login.adapter;

class PlaceholderHolder {

}
