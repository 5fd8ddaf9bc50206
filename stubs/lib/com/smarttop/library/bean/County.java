// Stand-in for AddressSelector's County bean (com.smarttop.library).
package com.smarttop.library.bean;

public class County {
    public String name;
}
