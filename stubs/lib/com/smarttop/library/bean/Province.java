// Stand-in for AddressSelector's Province bean (com.smarttop.library).
package com.smarttop.library.bean;

public class Province {
    public String name;
}
