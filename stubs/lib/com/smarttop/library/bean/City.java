// Stand-in for AddressSelector's City bean (com.smarttop.library).
package com.smarttop.library.bean;

public class City {
    public String name;
}
