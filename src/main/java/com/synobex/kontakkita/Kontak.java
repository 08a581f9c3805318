/*
 * Holds one contact row as five strings, set once by the constructor and never changed after that,
 * since every field is final. The constructor checks nothing, so a null column passes straight
 * through and comes back as null from its getter.
 */
package com.synobex.kontakkita;

/**
 * One row of the contact queries: kontak._id, nama, alamat, kawasan and telepon.nomor.
 */
public class Kontak {

    private final String id;
    private final String nama;
    private final String alamat;
    private final String kawasan;
    private final String telepon;

    public Kontak(String id, String nama, String alamat, String kawasan, String telepon) {
        this.id = id;
        this.nama = nama;
        this.alamat = alamat;
        this.kawasan = kawasan;
        this.telepon = telepon;
    }

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getKawasan() {
        return kawasan;
    }

    public String getTelepon() {
        return telepon;
    }
}
