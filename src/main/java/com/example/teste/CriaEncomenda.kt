package com.example.teste

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.teste.databinding.ActivityCriaEncomendaBinding
import Model.EncomendasLinDto
import Model.EncomendasRequestDto
import Model.MovimentosDto
import android.media.MediaPlayer
import java.util.ArrayList

private var lista: List<EncomendasLinDto> = ArrayList()
/**
 * This is public at top level, so other files can read and replace the list.
 */
var listaMovimentos: List<MovimentosDto> = ArrayList()
private var listaArmazens: List<String> = java.util.ArrayList()
private var quantidade = 0.0f
var clientes : List<String> = emptyList()

/**
 * Throws if used before it is assigned; one player is shared across the whole process.
 */
lateinit var mMediaPlayer: MediaPlayer

/**
 * Throws if read before it is assigned.
 */
private lateinit var encomendasRequest: EncomendasRequestDto

class CriaEncomenda : AppCompatActivity() {
    private lateinit var binding: ActivityCriaEncomendaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCriaEncomendaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
