package com.example.teste

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.teste.databinding.ActivityEncomendasArmazemBinding
import java.util.ArrayList

private var quantidade = 0.0f
private var listaArmazens: List<String> = ArrayList()

/**
 * Accepts only values in Int range, so "3.5" and "9999999999" both return false.
 */
fun isNumber(s: String): Boolean {
    return try {
        s.toInt()
        true
    } catch (e: NumberFormatException) {
        false
    }
}

class EncomendasArmazem : AppCompatActivity() {
    private lateinit var binding: ActivityEncomendasArmazemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEncomendasArmazemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
