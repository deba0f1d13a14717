/*
 * Empty package-private class with no fields or methods.
 */
package com.letv.pp.service;

class PlaceholderHolder {
}
